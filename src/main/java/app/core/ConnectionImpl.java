package app.core;

import android.content.Context;

/** A connection opened for the app: its application context and the underlying connection. */
public final class ConnectionImpl implements ConnectionHandle {
    public final Context context;
    public final Object connection;

    public ConnectionImpl(Context context, Object connection) {
        this.context = context;
        this.connection = connection;
    }
}
