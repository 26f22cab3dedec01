package app.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 frames to a connection's output. */
public final class FrameWriter {
    private final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /** A WINDOW_UPDATE frame: the stream (0 for the whole connection) may take increment more bytes. */
    public synchronized void dispatch(int streamId, long increment) throws IOException {
        out.writeInt(4 << 8 | 0x8); // 24-bit payload length 4, type WINDOW_UPDATE
        out.writeByte(0);
        out.writeInt(streamId & 0x7fffffff);
        out.writeInt((int) increment & 0x7fffffff);
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
