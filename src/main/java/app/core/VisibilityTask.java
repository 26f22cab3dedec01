package app.core;

import android.app.Activity;
import android.view.View;

/** A view of activity to hide, unless the activity is gone by then. */
public final class VisibilityTask {
    public final Activity activity;
    public final View view;

    public VisibilityTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
