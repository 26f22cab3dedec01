package app.core;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Keeps a queue of strings in the preferences under key, joined into one string, each entry
 * followed by separator. The queue is the lock for changing and saving it.
 */
public final class PrefsWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public PrefsWriter(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
