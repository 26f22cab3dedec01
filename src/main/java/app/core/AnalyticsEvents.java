package app.core;

/** Analytics.track under the name the terms migration calls. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {}

    public static void log(AnalyticsTracker.Companion companion, String event) {
        Analytics.track(PrefsHolder.Companion, event);
    }
}
