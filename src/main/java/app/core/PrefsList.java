package app.core;

import android.content.SharedPreferences;

import java.util.List;

/** A menu's entries as they were when it was made, and the preferences they are kept in. */
public final class PrefsList {
    public final SharedPreferences prefs;
    public final List<Object> entries;

    public PrefsList(SharedPreferences prefs, List<Object> entries) {
        this.prefs = prefs;
        this.entries = entries;
    }
}
