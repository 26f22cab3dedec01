package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * Starts the intent from the screen that shows the clicked view (context may be the
     * Application, which can start no activity without a new task), its window revealed from it.
     */
    public static void open(Intent intent, Context context, View view) {
        ActivityOptions options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        view.getContext().startActivity(intent, options.toBundle());
    }
}
