package app.core;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

// Hands a finished work item to the executor so its schedulers can act on it again.
public final class WorkSchedulerImpl implements ExecutionListener {
    public final Executor executor;
    public final WorkDatabase database;
    public final Configuration configuration; // the work configuration that rescheduling reads
    public final List schedulers;

    public WorkSchedulerImpl(Executor executor, List schedulers, Configuration configuration, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        // Each call queues a new task holding the same schedulers, configuration and database; this
        // callback does no scheduling or database work itself.
        this.executor.execute(new EnqueueTask(this.schedulers, id, this.configuration, this.database, 1));
    }
}
