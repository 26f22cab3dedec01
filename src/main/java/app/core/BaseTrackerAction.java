package app.core;

/** A request to the analytics tracker; type is when it was made (ms). */
public abstract class BaseTrackerAction {
    public final long type;
    public final boolean runsWhileDisabled;

    protected BaseTrackerAction(AnalyticsHolder owner, boolean runsWhileDisabled) {
        this.type = System.currentTimeMillis();
        this.runsWhileDisabled = runsWhileDisabled;
    }

    public abstract void resetAnalytics();
}
