package app.core;

import java.io.IOException;

/** An HTTP/2 stream: how many bytes it may still write, and its close with an error code. */
public class DataStream {
    public final int id;
    public long writeBytesMaximum;
    public int errorCode = -1;
    public IOException errorException;

    public DataStream(int id, long writeBytesMaximum) {
        this.id = id;
        this.writeBytesMaximum = writeBytesMaximum;
    }

    // the first close wins
    public synchronized void close(int errorCode, IOException cause) throws IOException {
        if (this.errorCode == -1) {
            this.errorCode = errorCode;
            this.errorException = cause;
            notifyAll();
        }
    }
}
