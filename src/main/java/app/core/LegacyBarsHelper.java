package app.core;

import android.view.View;

/** Before API 30 there is no insets controller: the system bars are handled through the view. */
public final class LegacyBarsHelper {
    public final View view;

    public LegacyBarsHelper(int kind, View view) {
        this.view = view;
    }
}
