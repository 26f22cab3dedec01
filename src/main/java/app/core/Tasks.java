package app.core;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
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

    // A task done with what the callable returns, or failed with what it throws, run on executor.
    public static Task call(Executor executor, Callable<?> callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }

    // Blocks until the task completes: its result, or its failure wrapped (a cancelled task has none).
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        done.await();
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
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
