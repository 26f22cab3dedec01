/*
 * Filters change callbacks by the watched preference's key, then reads the value through the
 * preference and hands it to the consumer.
 */
package app.core;

import android.content.SharedPreferences;

/** Hands a preference's new value to a consumer whenever its key changes. */
public final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final BoolPreference preference;
    public final ValueConsumer consumer;

    public PrefsListener(int kind, BoolPreference preference, ValueConsumer consumer) {
        this.kind = kind;
        this.preference = preference;
        this.consumer = consumer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
        // equals is called on preference.key, so a null changedKey simply does not match.
        if (preference.key.equals(changedKey)) {
            // The value comes from preference.getValue, not from prefs, so the consumer gets what
            // the preference reports.
            consumer.consumeValue(preference.getValue());
        }
    }
}
