package app.core;

import java.util.Objects;

/**
 * A {@link BaseTrackerAction} for resetting analytics data.
 */
public final class ResetAnalyticsAction extends BaseTrackerAction {
    public final AnalyticsHolder owner;

    /**
     * Creates a new action for AnalyticsHolder.
     *
     * @param owner the resource whose analytics data should be reset
     */
    public ResetAnalyticsAction(AnalyticsHolder owner) {
        // A null owner fails here, before the superclass receives it.
        super(Objects.requireNonNull(owner), true);
        this.owner = owner;
    }

    @Override
    public final void resetAnalytics() {
        AnalyticsTracker tracker = owner.tracker;
        // The tracker is initialized before its data is reset.
        Objects.requireNonNull(tracker);
        tracker.resetAnalyticsData(type);
    }
}
