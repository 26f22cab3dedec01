package app.core;

import android.os.Handler;

/**
 * The app store's update service while it is bound: calls to it run on the connection's handler.
 * Stand-in for the store: it knows of no newer version of any package.
 */
public final class UpdateConnection {
    private final Handler handler;

    public UpdateConnection(Handler handler) {
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }

    /** Whether the store offers a newer version of the package. */
    public boolean isUpdateAvailable(String packageName) {
        return false;
    }
}
