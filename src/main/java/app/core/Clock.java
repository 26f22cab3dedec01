package app.core;

/** Wall-clock time in milliseconds, as stored with the event log's state. */
public final class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
