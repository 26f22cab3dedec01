/*
 * Fixed set of settings entry screens, each built from one string used as both its key and its
 * serialized form; SettingsActivity matches intent extras against the serialized form and searches
 * the settings tree by the key.
 */
package dralalio.launcher.settings;

import app.core.ScreenEntry;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingsScreen implements ScreenEntry {

  ROOT("KEY_SCREEN_ROOT"),
  PRODUCTIVITY("KEY_SCREEN_FEATURE"),
  THEMES("KEY_SCREEN_THEMES"),
  HELP_AND_FEEDBACK("KEY_SCREEN_HELP"),
  COMMUNITY("KEY_SCREEN_COMMUNITY"),
  ADVANCED("KEY_SCREEN_ADVANCED");

  @Override
  public String getSerialized() {
    return this.serialized;
  }

  public final String getKey() {
    return this.key;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  private final String key;

  private final String serialized;

  SettingsScreen(String key) {
    this.key = key;
    this.serialized = key;
  }
}
