package app.core;

import android.view.View;

/** A click on a view. */
public final class ViewEvent {
    public final View view;

    public ViewEvent(View view) {
        this.view = view;
    }
}
