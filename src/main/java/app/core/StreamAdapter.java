/*
 * Adapts a BufferedStream to InputStream, passing bulk reads straight through to it.
 */
package app.core;

import java.io.InputStream;

/** A BufferedStream as an InputStream, for BitmapFactory and ExifInterface. */
public final class StreamAdapter extends InputStream {
    public final BufferedStream stream;
    public final int kind;

    public StreamAdapter(BufferedStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        // The 0xff mask turns a byte of -1 into 255, which keeps -1 free to mean end of stream.
        return stream.read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        return stream.read(b, off, len);
    }
}
