package app.core;

import android.view.View;

/** The view a slide transition moves. */
public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
