package app.core;

import android.view.View;

/** A view to fade out. */
public final class FadeTarget {
    public final View view;

    public FadeTarget(View view) {
        this.view = view;
    }
}
