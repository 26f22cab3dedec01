package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs commands on the main thread after a delay in milliseconds. */
public final class CommandExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(int delayMillis, Callback callback) {
        handler.postDelayed(callback, delayMillis);
    }
}
