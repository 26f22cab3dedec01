package app.core;

public final class Events {
    private Events() {
    }

    public static void log(PrefsHolder.Companion companion, String event) {
        Analytics.track(companion, event);
    }
}
