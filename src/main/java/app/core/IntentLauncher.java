package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** Starts the intent, its window revealed from the clicked view. */
    public static void open(Intent intent, Context context, View view) {
        ActivityOptions options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        context.startActivity(intent, options.toBundle());
    }
}
