/*
 * Lets a producer complete the Task it owns with either a result or an exception; one constructor
 * also registers a listener on a cancellation token.
 */
package app.core;

import java.util.Objects;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public TaskCompletionSource(CancellationToken cancellationToken) {
        cancellationToken.onCanceledRequested(new CancellationListener(this));
    }

    public TaskCompletionSource() {
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    /**
     * If the task is already complete, this returns without change. The complete flag is checked
     * and set under the task lock, and only the call that completes the task flushes the
     * listeners, outside the lock.
     */
    public final void trySetException(Exception exc) {
        Task task = this.task;
        task.getClass();
        Objects.requireNonNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exc;
        }
        task.listenerQueue.flush(task);
    }

    public final void trySetResult(Object obj) {
        this.task.trySetResult(obj);
    }
}
