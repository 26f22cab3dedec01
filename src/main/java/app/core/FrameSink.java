package app.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 frames to a connection's output. */
public final class FrameSink {
    private final DataOutputStream out;

    public FrameSink(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /** Writes and flushes a PING frame (type 6) carrying the two payload ints. */
    public synchronized void flush(int payload1, int payload2, boolean ack) throws IOException {
        out.writeByte(0);
        out.writeShort(8);
        out.writeByte(6);
        out.writeByte(ack ? 1 : 0);
        out.writeInt(0);
        out.writeInt(payload1);
        out.writeInt(payload2);
        out.flush();
    }
}
