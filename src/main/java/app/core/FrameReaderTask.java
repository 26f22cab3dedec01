package app.core;

/** Reads an HTTP/2 connection's frames. */
public final class FrameReaderTask {
    public final Http2Session connection;

    public FrameReaderTask(Http2Session connection) {
        this.connection = connection;
    }
}
