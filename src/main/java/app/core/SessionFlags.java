package app.core;

/** The session's flags: silent sessions write no preferences and log no events; busy while starting up. */
public final class SessionFlags {
    public boolean silent;
    public boolean busy;
}
