package app.core;

import android.view.View;

/** From API 30 the view's window insets controller drives its system bars; this holds the view. */
public final class InsetsControllerHelper {
    public View view;

    public InsetsControllerHelper(int kind, View view) {
        this.view = view;
    }
}
