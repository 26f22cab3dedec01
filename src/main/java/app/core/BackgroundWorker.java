package app.core;

import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on its executor: each is chained onto the tail. */
public final class BackgroundWorker {
    public final Executor executor;
    public final Object tailLock = new Object();
    public Task tail = Tasks.forResult(null);

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
