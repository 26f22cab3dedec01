package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Keeps the current network type (0 unknown ... 9), refreshed on each connectivity broadcast. */
public final class NetworkMonitor {
    private int networkType;

    // The receiver is registered on the main thread (DispatchRunnable task 11).
    public NetworkMonitor(Context context) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(11, this, context));
    }

    public synchronized int getNetworkType() {
        return networkType;
    }

    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
