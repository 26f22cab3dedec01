/*
 * Reports whether no terms version was ever stored, by reading the accepted-version preference
 * with a null default.
 */
package app.core;

import android.content.SharedPreferences;

/** Whether the user has accepted terms at all. */
public final class TermsStatus {
    public static final String ACCEPTED_VERSION_KEY = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";

    private TermsStatus() {}

    public static boolean isMissing(SharedPreferences preferences) {
        // Null means the key holds no value.
        return new LauncherPreference(preferences, ACCEPTED_VERSION_KEY, null, 0).getValue() == null;
    }
}
