package app.core;

public final class AnalyticsAvailability {
    private AnalyticsAvailability() {
    }

    /** The opt-in is offered only while the user has made no choice (stored value null). */
    public static boolean isAvailable(Boolean optIn) {
        return optIn == null;
    }
}
