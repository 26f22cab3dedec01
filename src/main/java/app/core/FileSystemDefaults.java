package app.core;

import okio.FileSystem;

/** The folder for temporary files of the file system that caches use by default (okio's). */
public final class FileSystemDefaults {
    public static final FilePath temporaryDirectory = new FilePath(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.toString());

    private FileSystemDefaults() {}
}
