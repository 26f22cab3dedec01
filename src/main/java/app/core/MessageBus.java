package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Delivers the current purchases update to a receiver, now or posted to the main thread. */
public final class MessageBus {
    public static final int SEND = 0;
    public static final int POST = 1;

    public final PostEventsTask update;

    public MessageBus(PostEventsTask update) {
        this.update = update;
    }

    public void dispatch(Event receiver, int mode) {
        if (mode == POST) {
            new Handler(Looper.getMainLooper()).post(() -> receiver.dispatch(update));
        } else {
            receiver.dispatch(update);
        }
    }
}
