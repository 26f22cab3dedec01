package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Broadcast receiver whose kind says whom a broadcast is handed to. */
public final class NetworkReceiver extends BroadcastReceiver {
    private final int kind;
    public final Object target;

    public NetworkReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                // A broadcast matching the filter of AbstractMenuReceiver.register: it updates.
                ((AbstractMenuReceiver) target).update();
                break;
            case 4:
                // A connectivity change: the network type is read again for the monitor.
                new DispatchRunnable(12, this, context).run();
                break;
        }
    }
}
