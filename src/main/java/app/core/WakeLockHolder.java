package app.core;

/** The player's side of the wake lock: it hands updates to the manager that owns the lock. */
public final class WakeLockHolder {
    public final WakeLockManager manager;

    public WakeLockHolder(WakeLockManager manager) {
        this.manager = manager;
    }
}
