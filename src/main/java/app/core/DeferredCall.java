package app.core;

/** Passes the two flags on to the holder's wake lock manager when run. */
public final class DeferredCall implements Runnable {
    public final WakeLockHolder target;
    public final boolean enabled;
    public final boolean force;

    public DeferredCall(WakeLockHolder wakeLockHolder, boolean z, boolean z2) {
        this.target = wakeLockHolder;
        this.enabled = z;
        this.force = z2;
    }

    @Override
    public final void run() {
        // The manager is read when run, not when the call is built, so a later change to the
        // holder's manager is picked up.
        WakeLockManager wakeLockOrNull = (WakeLockManager) target.manager;
        WakeLockManager.update(
            wakeLockOrNull,
            enabled,
            force
        );
    }
}
