package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** What every settings item is built with: the app context and the app's stored preferences. */
public final class SettingsContext {
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsContext(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
