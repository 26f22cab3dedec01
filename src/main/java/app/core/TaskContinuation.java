package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs when a task completes. 6: both of a DualLoader's loads are done, and the result is
 * the primary's value, or the secondary's when the primary has none. 10: a registry's load is
 * done, and the listener hears the loaded config if it succeeded. 12: a job gives the next task.
 */
public final class TaskContinuation implements Function1<Task, Object> {
    public final Object owner;
    public final Task task;
    public final Object other;
    public final int kind;

    public TaskContinuation(Object owner, Task task, Object other, int kind) {
        this.owner = owner;
        this.task = task;
        this.other = other;
        this.kind = kind;
    }

    public TaskContinuation(int kind, Object job) {
        this(job, null, null, kind);
    }

    @Override
    public Object invoke(Task done) {
        if (kind == 12) {
            try {
                return ((Callable<Task>) owner).call();
            } catch (Exception e) {
                // the job's failure becomes the next task's failure
                return Tasks.forException(e);
            }
        }
        if (kind == 6) {
            // done is the whenAll of both loads: its failure is the first load's failure.
            if (done.getException() != null) {
                return Tasks.forException(done.getException());
            }
            Object primary = task.getResult();
            return Tasks.forResult(primary != null ? primary : ((Task) other).getResult());
        }
        if (task.isSuccessful()) {
            ((UpdateListener) other).onUpdate(task.getResult());
        }
        return Unit.INSTANCE;
    }
}
