package app.core;

import android.os.Handler;

public final class TaskScheduler {
    private TaskScheduler() {}

    // The task runs on the handler's thread, after what is already queued there.
    public static void schedule(Handler handler, Runnable task) {
        handler.post(task);
    }
}
