package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Tracks a device state (network, battery, storage) while it has listeners. */
public abstract class StateTracker {
    public final Object lock = new Object();
    public final Set<ConstraintListener> listeners = new LinkedHashSet<>();

    public abstract void stopTracking();
}
