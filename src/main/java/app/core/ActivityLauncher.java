package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.util.exception.ActivityLaunchFailedException;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    // From outside a screen (an item's application context) the activity starts in its own task.
    public static void start(Intent intent, Context context, View view) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentLauncher.open(intent, context, view);
    }

    // As start, but a missing activity is reported as ActivityLaunchFailedException.
    public static void startAnimated(Intent intent, Context context, View view) {
        try {
            start(intent, context, view);
        } catch (ActivityNotFoundException e) {
            throw new ActivityLaunchFailedException(intent, e);
        }
    }
}
