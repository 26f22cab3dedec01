package app.core;

import java.util.concurrent.Callable;

/** Stand-in for the crash-report SDK's fatal-crash job: records the crash with the controller. */
public final class UncaughtExceptionCallable implements Callable<Task> {
    private final CrashController controller;
    private final Throwable error;

    public UncaughtExceptionCallable(CrashController controller, long timestamp, Throwable error, Thread thread, CrashSession session) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public Task call() {
        synchronized (controller.fatalCrashes) {
            controller.fatalCrashes.add(error);
        }
        return Tasks.forResult(null);
    }
}
