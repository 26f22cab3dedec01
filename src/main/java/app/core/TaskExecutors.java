package app.core;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    // Runs a listener on the thread that completes the task.
    public static final Executor direct = Runnable::run;

    private TaskExecutors() {
    }
}
