package app.core;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The outcome of work that finishes later: a result, a failure or a cancellation, set once. Each
 * listener hears of it once, on its own executor, whether added before or after completion.
 */
public class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    private boolean canceled;
    private Object result;
    public Exception exception;
    // What the work is shown as where it is listed.
    public CharSequence label;

    public final Task addOnCompleteListener(Executor executor, Function1 listener) {
        listenerQueue.add(executor, listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listenerQueue.flush(this);
        return this;
    }

    // The continuation runs on executor once this task completes and gives the next task; the
    // returned task completes as that one does (or fails if the continuation throws).
    public final Task continueWithTask(Executor executor, Function1 continuation) {
        TaskCompletionSource next = new TaskCompletionSource();
        addOnCompleteListener(executor, done -> {
            Task inner;
            try {
                inner = (Task) continuation.invoke(this);
            } catch (Exception e) {
                next.trySetException(e);
                return Unit.INSTANCE;
            }
            inner.addOnCompleteListener(Runnable::run, finished -> {
                if (inner.getException() != null) {
                    next.trySetException(inner.getException());
                } else if (inner.isCanceled()) {
                    next.task.trySetCanceled();
                } else {
                    next.trySetResult(inner.getResult());
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return next.task;
    }

    // Each outcome listener is a complete listener that passes on only its own outcome.
    public final Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        return addOnCompleteListener(executor, task -> {
            if (isSuccessful()) {
                listener.onResultReceived(getResult());
            }
            return Unit.INSTANCE;
        });
    }

    public final Task addOnFailureListener(Executor executor, FailureCallback listener) {
        return addOnCompleteListener(executor, task -> {
            Exception error = getException();
            if (error != null) {
                listener.onError(error);
            }
            return Unit.INSTANCE;
        });
    }

    public final Task addOnCanceledListener(Executor executor, CancelListener listener) {
        return addOnCompleteListener(executor, task -> {
            if (isCanceled()) {
                listener.countDownLatch();
            }
            return Unit.INSTANCE;
        });
    }

    // The same listeners as Kotlin lambdas.
    public final Task addSuccessListener(Executor executor, Function1<Object, Unit> listener) {
        return addOnSuccessListener(executor, listener::invoke);
    }

    public final Task addFailureListener(Executor executor, Function1<Exception, Unit> listener) {
        return addOnFailureListener(executor, listener::invoke);
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        listenerQueue.flush(this);
    }

    public final void setException(Exception error) {
        Objects.requireNonNull(error, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = error;
        }
        listenerQueue.flush(this);
    }

    public final void trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        listenerQueue.flush(this);
    }

    public final void trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
    }

    // set* completes once; only the try* forms accept a late second completion silently
    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
