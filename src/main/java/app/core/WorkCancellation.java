/*
 * When run, asks the work database for the ids of unfinished work under name, then cancels each
 * one through WorkManagerCore.cancel.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

/** 1: cancels the unfinished work of a unique name (run inside the work database's transaction). */
public final class WorkCancellation implements Runnable {
    public final WorkDatabase workDatabase;
    public final String name;
    public final WorkManagerCore workManager;
    public final int kind;

    public WorkCancellation(WorkDatabase workDatabase, String name, WorkManagerCore workManager, int kind) {
        this.workDatabase = workDatabase;
        this.name = name;
        this.workManager = workManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The id list is read once, before any cancelling; when it is empty, run does nothing.
        for (String id : workDatabase.workSpecDao().getUnfinishedWorkWithName(name)) {
            workManager.cancel(id);
        }
    }
}
