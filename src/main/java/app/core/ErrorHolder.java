package app.core;

import java.io.IOException;

/**
 * Reads a source for BitmapFactory, which swallows read errors: the first error is kept here and
 * reads end as at end of input.
 */
public final class ErrorHolder {
    public final BufferedSource source;
    public Object error;

    public ErrorHolder(BufferedSource source) {
        this.source = source;
    }

    public int read(byte[] buffer, int offset, int length) {
        try {
            return source.read(buffer, offset, length);
        } catch (IOException e) {
            error = e;
            return -1;
        }
    }

    public void close() throws IOException {
        source.close();
    }
}
