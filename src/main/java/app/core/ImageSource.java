/*
 * Names an image file to decode; each openInput call opens a new FileInputStream on it, wrapped in
 * a BufferedSource.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** An image file to decode. */
public final class ImageSource {
    public final File file;

    public ImageSource(File file) {
        this.file = file;
    }

    public BufferedSource openInput() throws IOException {
        return new BufferedSource(new FileInputStream(file));
    }
}
