/*
 * Holds the PreferenceStore passed to its constructor in a public final field.
 */
package dralalio.launcher.analytics;

import app.core.PreferenceStore;

public final class AnalyticsHolder {
    public final PreferenceStore prefs;

    public AnalyticsHolder(PreferenceStore prefs) {
        this.prefs = prefs;
    }
}
