package app.core;

/** Stand-in for the analytics SDK's upload scheduling: it only knows whether uploads may run. */
public final class AnalyticsScheduler {
    public volatile boolean uploadsEnabled;

    public void onAnalyticsEnabled() {
        uploadsEnabled = true;
    }

    public void onAnalyticsDisabled() {
        uploadsEnabled = false;
    }
}
