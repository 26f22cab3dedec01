package app.core;

import java.util.UUID;

/** 8: cancels one work by its id (run inside the work database's transaction). */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final WorkManagerCore workManager;
    public final UUID id;

    public IndexedAction(int kind, WorkManagerCore workManager, UUID id) {
        this.kind = kind;
        this.workManager = workManager;
        this.id = id;
    }

    @Override
    public void run() {
        workManager.cancel(id.toString());
    }
}
