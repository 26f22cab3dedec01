package app.core;

import android.content.SharedPreferences;

import java.util.List;

/** A menu's entries, as their holders, and the preferences they are kept in. */
public final class PrefsSync {
    public final SharedPreferences prefs;
    public final List<Object> entries;

    public PrefsSync(SharedPreferences prefs, List<Object> entries) {
        this.prefs = prefs;
        this.entries = entries;
    }
}
