/*
 * Loads a LoadedValue through a Task built from a LoaderCallable around the TaskFactory, and hands
 * out the result. getOrCreateLoader keeps one loader task under this object's lock and starts a
 * new one on the given executor when none exists or the last one ended without success.
 * getLoadedValue returns a finished result at once, or blocks on that task through awaitResult and
 * turns every failure into null.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncLoader {
    public static final HashMap cache = new HashMap<>();
    public static final Executor directExecutor = TaskExecutors.direct;
    public final Executor executor;
    public final TaskFactory factory;
    /**
     * Guarded by this object's monitor; it stays null until the first getOrCreateLoader call.
     */
    public Task loader;

    public AsyncLoader(Executor executor, TaskFactory taskFactory) {
        this.executor = executor;
        this.factory = taskFactory;
        this.loader = null;
    }

    /**
     * Blocks the calling thread on the adapter's latch for at most five seconds. The adapter is
     * registered on the direct executor as the listener for success, failure and cancellation.
     */
    public static Object awaitResult(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        NetworkCacheAdapter adapter = new NetworkCacheAdapter(9, (byte) 0);
        Executor executor = directExecutor;
        task.addOnSuccessListener(executor, adapter);
        task.addOnFailureListener(executor, adapter);
        task.addOnCanceledListener(executor, adapter);
        // CountDownLatch.await returns false when the timeout lapses first, which becomes a
        // TimeoutException. A completed but unsuccessful task, cancelled ones included, becomes an
        // ExecutionException that wraps getException.
        if (!((CountDownLatch) adapter.value).await(5L, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task await timed out.");
        } else if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    public final LoadedValue getLoadedValue() {
        synchronized (this) {
            Task task = this.loader;
            if (task != null && task.isSuccessful()) {
                return (LoadedValue) this.loader.getResult();
            }
        }

        // The wait runs after the synchronized block, so this monitor is not held while blocking
        // and other threads can still enter getOrCreateLoader.
        try {
            return (LoadedValue) awaitResult(getOrCreateLoader());
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
    }

    public final synchronized Task getOrCreateLoader() {
        Task task = this.loader;
        // Start a new load when none exists or the previous one failed
        if (task == null || (task.isComplete() && !this.loader.isSuccessful())) {
            this.loader = Tasks.call(this.executor, new LoaderCallable(0, this.factory));
        }
        // An incomplete task is returned as it is, so concurrent callers share one in-flight load.
        return this.loader;
    }
}
