package app.core;

import android.view.View;

/** The loading screen's inflated layout, which holds the loading animation. */
public final class LoadingScreen {
    public final View rootView;

    public LoadingScreen(View rootView) {
        this.rootView = rootView;
    }
}
