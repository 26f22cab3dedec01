/*
 * Holds a time window as start and end times in milliseconds, an active flag and its settings,
 * storing each value exactly as given.
 */
package app.core;

public final class TimeWindow {
    public final boolean active;
    public final long endMillis;
    public final TimeWindowSettings settings;
    public final long startMillis;

    public TimeWindow(long startMillis, long endMillis, boolean active, TimeWindowSettings settings) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.active = active;
        this.settings = settings;
    }
}
