package app.core;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** Task helpers: a task already done, and a task done when a list of tasks is. */
public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    public static Task forException(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }

    // Completes with null once every task has succeeded; the first failure or cancellation ends it.
    public static Task whenAll(List<Task> tasks) {
        TaskCompletionSource all = new TaskCompletionSource();
        if (tasks.isEmpty()) {
            all.setResult(null);
            return all.task;
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        for (Task task : tasks) {
            task.addOnCompleteListener(Runnable::run, done -> {
                if (task.getException() != null) {
                    all.trySetException(task.getException());
                } else if (task.isCanceled()) {
                    all.task.trySetCanceled();
                } else if (left.decrementAndGet() == 0) {
                    all.trySetResult(null);
                }
                return Unit.INSTANCE;
            });
        }
        return all.task;
    }
}
