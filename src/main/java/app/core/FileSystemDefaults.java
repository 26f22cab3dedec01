package app.core;

import okio.FileSystem;

/** The file system that caches use by default (okio's) and its folder for temporary files. */
public final class FileSystemDefaults {
    public static final FileSystem fileSystem = FileSystem.SYSTEM;
    public static final FilePath temporaryDirectory = new FilePath(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.toString());

    private FileSystemDefaults() {}
}
