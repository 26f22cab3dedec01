/*
 * Wraps the analytics opt-in as a preference stored under one fixed key in the given preferences.
 */
package app.core;

import android.content.SharedPreferences;

/** The user's analytics choice. */
public final class AnalyticsSettings {
    public final OptInPreference optIn;

    public AnalyticsSettings(SharedPreferences preferences) {
        optIn = new OptInPreference(preferences, "dralalio.launcher.key.ANALYTICS_OPT_IN");
    }
}
