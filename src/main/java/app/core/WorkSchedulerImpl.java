package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

// Hands a finished work item to the executor so its schedulers can act on it again.
public final class WorkSchedulerImpl implements Scheduler {
    public final Executor executor;
    public final WorkDatabase database;
    public final WorkProcessor processor;
    public final List schedulers;

    public WorkSchedulerImpl(Executor executor, List schedulers, WorkProcessor processor, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.database = database;
    }

    @Override
    public final void onExecuted(WorkId id, boolean needsReschedule) {
        // Each call queues a new task holding the same schedulers, processor and database; this
        // callback does no scheduling or database work itself.
        this.executor.execute(new EnqueueTask(this.schedulers, id, this.processor, this.database, 1));
    }
}
