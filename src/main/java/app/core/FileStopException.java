package app.core;

import java.io.File;

import kotlin.io.FileSystemException;

/** Stops a walk over files at the file whose error the caller chose to end it on. */
public final class FileStopException extends FileSystemException {
    public FileStopException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
