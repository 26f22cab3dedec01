package app.core

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R

/** A switch setting kept in preferences under key. */
class SwitchPreference(private val preferences: SharedPreferences, @JvmField val key: String, private val default: Boolean) {
  fun get(): Any = isEnabled()

  fun isEnabled(): Boolean = preferences.getBoolean(key, default)

  fun set(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/** The names of the background colour modes (ThemeStyles.LIGHT or DARK). */
class ThemeModeLabels(@JvmField val context: Context, @JvmField val themeManager: Any) {
  fun labelFor(mode: Int): CharSequence = context.getText(
    if (mode == ThemeStyles.DARK) R.string.pref_background_color_mode_dark else R.string.pref_background_color_mode_light
  )
}

/**
 * The global settings sheet's settings: the switches' preferences, the layout that decides whether
 * the status bar can be hidden, and the names of the background modes. Request 16: the background
 * colour row's click.
 */
class GlobalSettingsSheet(
  context: Context,
  preferences: SharedPreferences,
  themeManager: ThemeManager,
  @JvmField val layoutSettings: LayoutConfig,
  handler: (Int) -> Any?,
) : LaunchRequestCallback(handler) {
  @JvmField val themeLabels = ThemeModeLabels(context, themeManager)
  @JvmField val hideStatusBarPref = SwitchPreference(preferences, "dralalio.launcher.key.HIDE_STATUS_BAR", false)
  @JvmField val hideScrollbarPref = SwitchPreference(preferences, "dralalio.launcher.key.HIDE_SCROLLBAR", false)
  @JvmField val hideFavoritesLabelsPref = SwitchPreference(preferences, "dralalio.launcher.key.HIDE_FAVORITES_LABELS", false)
  @JvmField val tintWallpaperPref = SwitchPreference(preferences, "dralalio.launcher.key.TINT_WALLPAPER", false)
}

/** Kind 1: the sheet's hide-status-bar switch stores its new state. */
class SettingToggleLambda(@JvmField val kind: Int, @JvmField val sheet: Any, @JvmField val builder: Any) : Function2<Any?, Any?, Any?> {
  override fun invoke(key: Any?, checked: Any?): Any? {
    if (kind != 1) throw Preconditions.create(kind)
    (sheet as GlobalSettingsSheet).hideStatusBarPref.set(checked as Boolean)
    return Unit
  }
}

/** A global settings switch stores its new state: 0 the scrollbar, 1 the favourites' labels, 2 the wallpaper tint. */
class GlobalSettingToggle(@JvmField val sheet: GlobalSettingsSheet, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(key: Any?, checked: Any?): Any? {
    when (kind) {
      0 -> sheet.hideScrollbarPref
      1 -> sheet.hideFavoritesLabelsPref
      2 -> sheet.tintWallpaperPref
      else -> throw Preconditions.create(kind)
    }.set(checked as Boolean)
    return Unit
  }
}

/** Kind 4 binds an artist's credits view (its handle); 5 and 16 pass their kind to the owner's handler. */
class ViewBindingLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Action {
  override fun invoke(input: Any?): Any? {
    if (kind == 4) {
      val info = captured as dralalio.launcher.themes.ArtistInformation
      (input as View).findViewById<android.widget.TextView>(R.id.artist_handle)!!.text = info.handle
      return Unit
    }
    return (captured as LaunchRequestCallback).handler(kind)
  }
}
