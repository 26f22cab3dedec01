package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** An HTTP/2 connection: its streams, the peer's settings, its frame writer and its listener. */
public final class Http2Session {
    public final String connectionName;
    public final Listener listener;
    public final Writer writer;
    public final Executor listenerQueue;
    public final Map<Integer, DataStream> streams = new LinkedHashMap<>();
    public ConnectionSettings peerSettings = new ConnectionSettings();
    public boolean closed;

    public Http2Session(String connectionName, Listener listener, OutputStream out, Executor listenerQueue) {
        this.connectionName = connectionName;
        this.listener = listener;
        this.writer = new Writer(out);
        this.listenerQueue = listenerQueue;
    }

    /** Closes every stream with the stream code and the connection, once. */
    public void close(int connectionCode, int streamCode, IOException cause) {
        DataStream[] open;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            open = streams.values().toArray(new DataStream[0]);
            streams.clear();
        }
        for (DataStream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
                // the connection is closing anyway
            }
        }
        try {
            writer.out.close();
        } catch (IOException ignored) {
            // already failed
        }
    }

    public interface Listener {
        void onStream(DataStream stream) throws IOException;

        void onSettings(ConnectionSettings settings);
    }

    /** Writes the connection's frames. */
    public static final class Writer {
        public final OutputStream out;

        public Writer(OutputStream out) {
            this.out = out;
        }

        // A SETTINGS frame with the ACK flag: empty payload, type 4, flag 1, stream 0.
        public synchronized void applyAndAckSettings(ConnectionSettings settings) throws IOException {
            out.write(new byte[] {0, 0, 0, 4, 1, 0, 0, 0, 0});
            out.flush();
        }
    }
}
