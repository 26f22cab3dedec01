package app.core;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/** What runs after a task completes: calls a job that gives the next task (kind 12, the only one used). */
public final class TaskContinuation implements Function1<Task, Task> {
    private final Object job;

    public TaskContinuation(int kind, Object job) {
        this.job = job;
    }

    @Override
    public Task invoke(Task previous) {
        try {
            return ((Callable<Task>) job).call();
        } catch (Exception e) {
            // the job's failure becomes the next task's failure
            return Tasks.forException(e);
        }
    }
}
