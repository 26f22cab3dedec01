package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The app's own usage-event log: events go to the local log under tag "Analytics". */
public final class Analytics {
    // An instance stands for the log where a class takes it as a dependency.
    public Analytics() {
    }

    public static void track(PrefsHolder.Companion companion, String event) {
        Log.i("Analytics", event);
    }

    // An event with its parameters (e.g. the favourites count).
    public static void track(PrefsHolder.Companion companion, String event, Bundle params) {
        Log.i("Analytics", event + " " + params);
    }

    // An event logged from a screen (the purchase screen's product click).
    public static void logEvent(Context context, String event) {
        track(PrefsHolder.Companion, event);
    }
}
