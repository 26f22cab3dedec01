package app.core;

import android.content.SharedPreferences;

/** The icon-size slider: where the size is stored, and whether its change has been logged. */
public final class PrefsTarget {
    public final SharedPreferences prefs;
    public boolean warned;

    public PrefsTarget(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
