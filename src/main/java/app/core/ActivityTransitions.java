/*
 * Static helpers: one turns ActivityOptions into a launch Bundle, the other opens a link intent
 * through ActivityLauncher.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }

    // A help or community page, opened from the clicked view.
    public static void openLink(Intent intent, Context context, View view) {
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, then opens the intent
        // from the view.
        ActivityLauncher.start(intent, context, view);
    }
}
