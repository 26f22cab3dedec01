package app.core;

import java.io.IOException;

/** An HTTP/2 connection's writer; a write failure fails the connection. */
public final class LogWriter {
    public final FrameSink sink;
    public int connectionCode;
    public int streamCode;
    public IOException failure;

    public LogWriter(FrameSink sink) {
        this.sink = sink;
    }

    public void reportError(int connectionCode, int streamCode, IOException e) {
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.failure = e;
    }
}
