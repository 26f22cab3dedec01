/*
 * Wraps a path string as an immutable value: equality, hashing and toString all use the raw
 * string, and resolve builds child paths with the platform separator.
 */
package app.core;

import java.io.File;

/** A path in a file system: on disk, or inside an archive. */
public final class FilePath implements PathEntry {
    public static final String SEPARATOR = File.separator;

    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    public FilePath resolve(String child) {
        return new FilePath(path + SEPARATOR + child);
    }

    public File toFile() {
        return new File(path);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        // Strings are compared exactly, so "a/b" and "a/./b" count as different paths.
        return other instanceof FilePath && ((FilePath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
