package app.core;

import android.content.SharedPreferences;

/** The usage-statistics setting: the yearly usage tip is only offered while it is on. */
public final class Settings {
    public static final Companion Companion = new Companion();

    public final SharedPreferences prefs;

    public Settings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("dralalio.launcher.key.USAGE_STATISTICS_ENABLED", true);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
