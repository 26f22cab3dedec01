package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

/** Runs a task on the main thread after a delay. */
public final class JobScheduler {
    private JobScheduler() {
    }

    // Kotlin's default-argument bridge: mask bit 1 defaults token to null, bit 2 the delay to 0.
    public static void schedule(Context context, Object token, long delayMillis, Runnable task, int mask) {
        Object postToken = (mask & 1) != 0 ? null : token;
        long delay = (mask & 2) != 0 ? 0 : delayMillis;
        new Handler(context.getMainLooper()).postAtTime(task, postToken, SystemClock.uptimeMillis() + delay);
    }
}
