package app.core

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.Space
import androidx.core.graphics.ColorUtils
import java.util.Collections

// The dialog and sheet calls of the Kotlin code (ActionLambda), with Kotlin's named and default
// arguments, over the Java builders' members: AlertDialogBuilder for alerts, DialogBuilder for sheets.

fun AlertDialogBuilder.setContentLayout(layoutRes: Int, binder: Function1<View, Any?>) = setView(layoutRes, binder)

fun AlertDialogBuilder.setPositiveButton(text: CharSequence, onClick: Action? = null) =
  AlertDialogBuilder.setPositiveButton(this, text, null, false, false, onClick, 0)

/** Adds the close button after the buttons set so far. */
fun AlertDialogBuilder.finishButtons() = AlertDialogBuilder.addCloseButton(this)

fun AlertDialogBuilder.setMessage(text: CharSequence?) = AlertDialogBuilder.setMessage(this, text, 0)

fun AlertDialogBuilder.setNegativeButton(text: CharSequence, onClick: Action? = null) =
  AlertDialogBuilder.setNegativeButton(this, text, onClick, 0)

fun AlertDialogBuilder.setLoadingTask(task: Action) {
  loadingTask = task
}

fun AlertDialogBuilder.showProgress() = AlertDialogBuilder.setLoading(this)

fun AlertDialogBuilder.addSpacer() = AlertDialogBuilder.addItem(this) { context -> Space(context) }

fun AlertDialogBuilder.addContent(content: Function1<Context, View>) = AlertDialogBuilder.addItem(this, content)

fun AlertDialogBuilder.setOnDismissListener(action: Action) = addAction(action)

var DialogBuilder.fullHeight: Boolean
  get() = expanded
  set(value) {
    expanded = value
  }

var DialogBuilder.tag: String?
  get() = sourceTag
  set(value) {
    sourceTag = value
  }

fun DialogBuilder.icon(res: Int): Drawable? = getIcon(res)

fun DialogBuilder.addDescription(text: CharSequence?) = DialogBuilder.setMessage(this, text, false, 0)

fun DialogBuilder.addItem(key: Any, title: CharSequence?, subtitle: CharSequence?, icon: Drawable?, onClick: Action? = null) =
  DialogBuilder.addItem(this, key, title, subtitle, icon, onClick, 0)

fun DialogBuilder.addInfoItem(key: Any, title: CharSequence?, description: CharSequence?, icon: Drawable?) =
  DialogBuilder.addItem(this, key, title, description, icon, null as Action?, 0)

fun DialogBuilder.addHeader(text: CharSequence?) = DialogBuilder.addHeader(this, text)

fun DialogBuilder.addSwitch(
  key: Any,
  title: CharSequence?,
  subtitle: CharSequence? = null,
  icon: Drawable? = null,
  onCheckedChange: Function2<Any?, Any?, Any?>? = null,
  checked: Boolean = false,
) {
  DialogBuilder.addSwitch(this, key, title, subtitle, icon, null, checked, 0)
  items.last().onCheckedChange = onCheckedChange
}

fun DialogBuilder.setCancelButton(text: CharSequence?, onClick: Action?) =
  setNegativeButton(text, onClick?.let { action -> DialogInterface.OnClickListener { _, _ -> action(this) } })

/** Sets the dialog's title from titleRes and gives messageRes's text as its message. */
fun dialogTitleAndMessage(context: Context, titleRes: Int, builder: AlertDialogBuilder, messageRes: Int): CharSequence =
  PreferenceFactory.formatMessage(context, titleRes, builder, messageRes)

fun formatText(context: Context, res: Int, vararg args: FormatArg): CharSequence = TextFormatter.formatString(context, res, *args)

fun putBooleanPreference(preferences: SharedPreferences, key: String, value: Boolean) =
  preferences.edit().putBoolean(key, value).apply()

/** A copy of map that can't be changed, in map's order. */
fun <K, V> readOnlyCopy(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))

/** A debug sheet's colour row: the label, the colour as #AARRGGBB and a swatch of it. */
fun addColorItem(options: DialogBuilder, color: Int, label: String) =
  DialogBuilder.addItem(options, Any(), label, String.format("#%08X", color), ColorDrawable(color), null as Action?, 0)

/** The wallpaper colour fit for an accent: the first of its colours that is neither near black nor near white. */
fun bestWallpaperColor(context: Context, palette: WallpaperPalette): Int =
  listOfNotNull(palette.primary, palette.secondary, palette.tertiary).firstOrNull {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(it, hsl)
    hsl[2] in 0.15f..0.85f
  } ?: palette.primary

/** Wallpaper colours, which the tint follows, are known from Android 8.1 on. */
fun isWallpaperTintUnsupported(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1
