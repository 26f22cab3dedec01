/*
 * Builds a FilePath from a File, keeping the File's path string as it is.
 */
package app.core;

import java.io.File;

public final class FilePaths {
    private FilePaths() {
    }

    public static FilePath fromFile(File file) {
        return new FilePath(file.getPath());
    }
}
