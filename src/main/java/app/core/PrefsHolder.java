package app.core;

/** Receiver of the event-log calls, shaped as Kotlin compiles a companion object. */
public final class PrefsHolder {
    public static final Companion Companion = new Companion();

    // A settings row's event, under the name the app-info row logs it by.
    public static void trackDrawerSettings(String event) {
        Analytics.track(Companion, event);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
