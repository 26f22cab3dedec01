package app.core;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

// Reschedules after a work item has run: every scheduler drops the finished item, then the
// eligible work in the database is handed to the schedulers again.
public final class EnqueueTask implements Runnable {
    private final List<Scheduler> schedulers;
    private final WorkGenerationalId id;
    private final Configuration configuration;
    private final WorkDatabase database;

    // kind 1 is the reschedule task, the only one posted
    public EnqueueTask(List<Scheduler> schedulers, WorkGenerationalId id, Configuration configuration, WorkDatabase database, int kind) {
        this.schedulers = schedulers;
        this.id = id;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public void run() {
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(id.getWorkSpecId());
        }
        Schedulers.schedule(configuration, database, schedulers);
    }
}
