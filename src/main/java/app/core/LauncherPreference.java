package app.core;

import android.content.SharedPreferences;

public final class LauncherPreference extends PreferenceProperty {
  /**
   * 0 selects the int terms-version entry. Any other value selects the long entry.
   */
  public final int type;

  public LauncherPreference(SharedPreferences sharedPreferences, String str, Object obj, int type) {
    super(sharedPreferences, str, obj);
    this.type = type;
  }

  @Override
  public final void setValue(Object obj) {
    // Values are narrowed to int or long. A value that is not a Number throws ClassCastException.
    SharedPreferences.Editor editorEdit = this.preferences.edit();
    switch (type) {
    case 0:
      editorEdit.putInt(
              "dralalio.launcher.key.TERMS_ACCEPTED_VERSION",
              ((Number) obj).intValue());
      break;
    default:
      editorEdit.putLong(
              "dralalio.launcher.key.SITS",
              ((Number) obj).longValue());
      break;
    }
    // apply updates memory at once and writes to disk in the background, with no failure report.
    editorEdit.apply();
  }

  @Override
  public final Object getValue() {
    // Stays null when the key is absent, instead of returning the 0 default.
    Object obj = null;
    String str = this.key;
    SharedPreferences sharedPreferences = this.preferences;
    if (sharedPreferences.contains(str)) {
      switch (type) {
        case 0:
          obj = Integer.valueOf(sharedPreferences.getInt(
                  "dralalio.launcher.key.TERMS_ACCEPTED_VERSION",
                  0));
          break;
        default:
          obj = Long.valueOf(sharedPreferences.getLong(
                  "dralalio.launcher.key.SITS",
                  0L));
          break;
      }
    }
    return obj;
  }
}
