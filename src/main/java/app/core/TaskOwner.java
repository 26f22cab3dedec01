package app.core;

import java.io.IOException;

/** One end of an HTTP/2 connection: its frame writer, and the failure that ended it. */
public final class TaskOwner {
    public final FrameWriter writer;
    public IOException failure;
    public int connectionCode;
    public int streamCode;

    public TaskOwner(FrameWriter writer) {
        this.writer = writer;
    }

    /** Ends the connection with the error codes for it and its streams. */
    public synchronized void fail(int connectionCode, int streamCode, IOException cause) {
        this.failure = cause;
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        try {
            writer.close();
        } catch (IOException ignored) {
            // the connection is already broken
        }
    }
}
