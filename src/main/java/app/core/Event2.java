package app.core;

import android.view.View;

/** A click on a settings row: the row's view, which a link opens from. */
public final class Event2 {
    public final View view;

    public Event2(View view) {
        this.view = view;
    }
}
