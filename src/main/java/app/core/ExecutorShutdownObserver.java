package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes one terminal event to the delegate and then shuts the executor down. Tasks already queued
 * still run; new ones are rejected.
 */
public final class ExecutorShutdownObserver extends IndexChecks {
    public final IndexChecks delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownObserver(IndexChecks delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onNext(Item item) {
        ThreadPoolExecutor executor = this.executor;

        // The finally block runs shutdown even if the delegate throws.
        try {
            this.delegate.onNext(item);
        } finally {
            executor.shutdown();
        }

    }

    @Override
    public final void onError(Throwable error) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onError(error);
        } finally {
            executor.shutdown();
        }

    }
}
