package app.core;

/** The startup tracker: the elapsed-realtime clock reading of the first completed startup, null before it. */
public final class StartupTrackerImpl implements StartupTracker {
    public Long startedAt;
}
