package app.core;

/** Passes the two flags on to the holder's wake lock manager when run. */
public final class WakeLockUpdateCall implements Runnable {
    public final WakeLockHolder target;
    public final boolean enabled;
    public final boolean force;

    public WakeLockUpdateCall(WakeLockHolder wakeLockHolder, boolean enabled, boolean force) {
        this.target = wakeLockHolder;
        this.enabled = enabled;
        this.force = force;
    }

    @Override
    public final void run() {
        // The manager is read when run, not when the call is built, so a later change to the
        // holder's manager is picked up.
        WakeLockManager.update(
            target.manager,
            enabled,
            force
        );
    }
}
