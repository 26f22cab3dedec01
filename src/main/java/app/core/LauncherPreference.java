/*
 * Preference property that stores an int when type is 0 and a long for any other type. setValue
 * writes through an editor and applies the edit. getValue returns null when the preference holds
 * no entry for its key.
 */
package app.core;

import android.content.SharedPreferences;

public final class LauncherPreference extends PreferenceProperty {
  /**
   * A value of 0 selects the int form; every other value selects the long form.
   */
  public final int type;

  public LauncherPreference(SharedPreferences sharedPreferences, String key, Object defaultValue, int type) {
    super(sharedPreferences, key, defaultValue);
    this.type = type;
  }

  @Override
  public final void setValue(Object value) {
    // The value must be a Number, or the cast below throws ClassCastException.
    SharedPreferences.Editor editor = this.preferences.edit();
    switch (type) {
    case 0:
      editor.putInt(
              "dralalio.launcher.key.TERMS_ACCEPTED_VERSION",
              ((Number) value).intValue());
      break;
    default:
      editor.putLong(
              "dralalio.launcher.key.SITS",
              ((Number) value).longValue());
      break;
    }
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    editor.apply();
  }

  @Override
  public final Object getValue() {
    Object value = null;
    String key = this.key;
    SharedPreferences sharedPreferences = this.preferences;
    // A missing entry yields null rather than the zero defaults below.
    if (sharedPreferences.contains(key)) {
      switch (type) {
        case 0:
          value = Integer.valueOf(sharedPreferences.getInt(
                  "dralalio.launcher.key.TERMS_ACCEPTED_VERSION",
                  0));
          break;
        default:
          value = Long.valueOf(sharedPreferences.getLong(
                  "dralalio.launcher.key.SITS",
                  0L));
          break;
      }
    }
    return value;
  }
}
