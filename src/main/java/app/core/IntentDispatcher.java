package app.core;

import android.app.Activity;
import android.content.Intent;

/** Starts an intent from the activity in front. */
public final class IntentDispatcher {
    private IntentDispatcher() {}

    // With no activity in front there is nothing to start it from.
    public static void dispatch(Intent intent) {
        Activity activity = ActivityRegistry.instance.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
