/*
 * Stores an int or a boolean under one key, with the type chosen by whether the default is a
 * Boolean. Both getValue and setValue branch on that same test, so a value passed to setValue must
 * match the default's type. addChangeListener wraps a callback in a listener that fires only for
 * this key.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** An int or boolean preference, typed by its default, that tells listeners when its key changes. */
public final class StoredPreference extends PreferenceProperty {
    public final Object defaultValue;
    // SharedPreferences holds its listeners weakly: they live as long as this preference.
    public final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    public StoredPreference(SharedPreferences preferences, String key, Object defaultValue) {
        super(preferences, key, defaultValue);
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue() {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getInt(key, (Integer) defaultValue);
    }

    @Override
    public void setValue(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any Number is accepted and stored through intValue, so a Long of 5 is saved as the
            // int 5.
            editor.putInt(key, ((Number) value).intValue());
        }
        editor.apply();
    }

    public void addChangeListener(Function0 callback) {
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, changedKey) -> {
            // Every change in the shared preferences file reaches each listener, so this test
            // drops changes to other keys.
            if (key.equals(changedKey)) {
                callback.invoke();
            }
        };
        listeners.add(listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
