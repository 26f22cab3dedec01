package app.core;

import android.view.View;

/** A click on a settings row: the row's view, which a link opens from. */
public final class PreferenceClick {
    public final View view;

    public PreferenceClick(View view) {
        this.view = view;
    }
}
