package app.core;

/** Stand-in for the analytics SDK's entry point, over its tracker. */
public final class AnalyticsHolder {
    public final AnalyticsTracker tracker;

    public AnalyticsHolder(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        tracker.collectionEnabled = enabled;
    }

    public void resetAnalyticsData() {
        run(new ResetAnalyticsAction(this));
    }

    public String getAppInstanceId() {
        return tracker.appInstanceId();
    }

    // While collection is off only actions meant for that state run (a reset follows turning it off).
    private void run(BaseTrackerAction action) {
        if (tracker.collectionEnabled || action.runsWhileDisabled) {
            action.resetAnalytics();
        }
    }
}
