/*
 * Captures a WorkManagerImpl's database, configuration and scheduler list once at construction,
 * then uses them to cancel work. Cancelling first walks the dependency graph in the database to
 * mark work cancelled, then stops the given work in the processor and removes it from each
 * scheduler.
 */
package app.core;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

/** The parts of the app's WorkManager that work cancellation uses. */
public final class WorkManagerCore {
    public final WorkManagerImpl workManager;
    public final WorkDatabase workDatabase;
    public final Configuration configuration;
    public final List<Scheduler> schedulers;

    public WorkManagerCore(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.workDatabase = workManager.getWorkDatabase();
        this.configuration = workManager.getConfiguration();
        this.schedulers = workManager.getSchedulers();
    }

    /** Cancels the work and all that depends on it (finished work stays), stops it and drops it from the schedulers. */
    public void cancel(String workSpecId) {
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<String> ids = new ArrayList<>();
        ids.add(workSpecId);
        // Depth-first walk, using ids as a stack with the last added id taken first: for A with
        // dependents B and C, A is handled, then C and C's dependents, then B.
        while (!ids.isEmpty()) {
            String id = ids.remove(ids.size() - 1);
            WorkInfo.State state = workSpecDao.getState(id);
            // Succeeded or failed work keeps its end state, and any other state is marked
            // cancelled, including null for an unknown id.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(id);
            }
            // Dependents are queued even when the work itself had finished, so a succeeded
            // prerequisite still has its waiting dependents cancelled.
            ids.addAll(workDatabase.dependencyDao().getDependentWorkIds(id));
        }
        // Only the given id is stopped in the processor and removed from the schedulers; its
        // dependents are only marked in the database.
        workManager.getProcessor().stopAndCancelWork(workSpecId, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}
