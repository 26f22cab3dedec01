package app.core;

import android.content.SharedPreferences;

/** The most-used list's tutorial: whether it shows, and where that is stored. */
public final class ShowTutorial {
    public boolean showTutorial;
    public final SharedPreferences prefs;

    public ShowTutorial(SharedPreferences prefs) {
        this.prefs = prefs;
        this.showTutorial = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }
}
