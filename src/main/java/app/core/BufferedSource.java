/*
 * Passes reads and close straight to the wrapped InputStream, so a read may return fewer bytes
 * than asked and returns -1 at the end.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/** The bytes of an image source, read once. */
public final class BufferedSource {
    public final InputStream input;

    public BufferedSource(InputStream input) {
        this.input = input;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    public void close() throws IOException {
        input.close();
    }
}
