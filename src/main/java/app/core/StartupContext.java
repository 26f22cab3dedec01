package app.core;

import android.content.SharedPreferences;

/** What the end of startup updates: the session flags, the preferences, the start-time tracker and the store. */
public final class StartupContext {
    public final SessionFlags flags;
    public final SharedPreferences prefs;
    public final StartupTracker tracker;
    public final CreditsStore store;

    public StartupContext(SessionFlags flags, SharedPreferences prefs, StartupTracker tracker, CreditsStore store) {
        this.flags = flags;
        this.prefs = prefs;
        this.tracker = tracker;
        this.store = store;
    }
}
