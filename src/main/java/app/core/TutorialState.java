package app.core;

import android.content.SharedPreferences;

/** The most-used apps tutorial: whether it is still shown, and where its dismissal is stored. */
public final class TutorialState {
    public boolean shown;
    public final SharedPreferences prefs;

    public TutorialState(SharedPreferences prefs, boolean shown) {
        this.prefs = prefs;
        this.shown = shown;
    }
}
