package app.core;

/** Something shown at a time: a calendar event, by its start in epoch milliseconds. */
public final class Timed {
    public final long timestamp;

    public Timed(long timestamp) {
        this.timestamp = timestamp;
    }
}
