package app.core;

/** An observer host that keeps its observers in a registry. */
public final class ObserverHostImpl implements ObserverHost {
    public final ObserverList registry = new ObserverList();
}
