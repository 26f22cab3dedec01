/*
 * Pulls bytes through an ErrorHolder into a growing buffer that every clone shares, while each
 * clone keeps its own position. Whichever reader passes the buffered bytes reads more from the
 * source, so all readers see the same sequence. Closing any reader closes the shared ErrorHolder.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

/**
 * A source that keeps every byte it has read, so that clones can read it again from the start
 * while the original stays unread.
 */
public final class BufferedStream implements Closeable {
    private final ErrorHolder errorHolder;
    private final Buffer buffer;
    private int position;

    public BufferedStream(ErrorHolder errorHolder) {
        this(errorHolder, new Buffer());
    }

    private BufferedStream(ErrorHolder errorHolder, Buffer buffer) {
        this.errorHolder = errorHolder;
        this.buffer = buffer;
    }

    @Override
    public BufferedStream clone() {
        return new BufferedStream(errorHolder, buffer);
    }

    public int read(byte[] out, int offset, int length) {
        if (length == 0) return 0;
        // A reader fills only after using every buffered byte, and a fill that gets nothing ends
        // the stream with -1.
        if (position == buffer.size && !buffer.fill(errorHolder)) return -1;
        // Each read takes at most what is buffered past position: with 8192 buffered, position
        // 8000 and length 500, it gets 192.
        int n = Math.min(length, buffer.size - position);
        System.arraycopy(buffer.bytes, position, out, offset, n);
        position += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        errorHolder.close();
    }

    private static final class Buffer {
        byte[] bytes = new byte[8192];
        int size;

        boolean fill(ErrorHolder source) {
            // Doubling keeps earlier bytes at their offsets for other readers, so 8192 grows to
            // 16384.
            if (size == bytes.length) bytes = Arrays.copyOf(bytes, size * 2);
            int n = source.read(bytes, size, bytes.length - size);
            if (n <= 0) return false;
            size += n;
            return true;
        }
    }
}
