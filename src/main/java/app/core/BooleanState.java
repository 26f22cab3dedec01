/*
 * Reads and writes one boolean flag in SharedPreferences; an unset key reads as false.
 */
package app.core;

import android.content.SharedPreferences;

/** A stored flag: a boolean preference under its key. */
public final class BooleanState {
    public final SharedPreferences prefs;
    public final String key;

    public BooleanState(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public boolean get() {
        return prefs.getBoolean(key, false);
    }

    /**
     * apply writes to disk asynchronously, but the in-memory value changes at once, so get sees it
     * straight away.
     */
    public void set(boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
