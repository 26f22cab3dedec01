package app.core

import android.content.SharedPreferences
import android.os.Build
import java.util.TimeZone

/** The tip about the Anycons voting results; dismissing it is kept in preferences. */
class VotingResultsTip(@JvmField val preferences: SharedPreferences)

/** The tip about Anycons voting. */
class VotingTip(@JvmField val preferences: SharedPreferences)

/** The card asking where the user heard of the launcher. */
class DiscoverySurveyCard(@JvmField val preferences: SharedPreferences)

/** The hint that an app's icon and name can be edited. */
class EditIconHint(@JvmField val app: LauncherItem)

/** A settings row: onClick runs with the row. */
class SettingEntry(@JvmField val onClick: (SettingEntry) -> Any?)

/** A backup being written; failed once writing it failed. */
class BackupExport {
  @JvmField var failed = false
}

/** A search for a backup file; set when the search ran and found none. */
class FileLookup {
  @JvmField var triggeredButUnableToFindFile = false
}

/** A request for an icon's variants, with what making them needs. */
class IconVariantsRequest(@JvmField val dependencies: Any?)

/** What making icon variants needs. */
class IconVariantsDependencies(
  @JvmField val repository: Any?,
  @JvmField val iconLoader: Any?,
  @JvmField val iconStore: Any?,
  @JvmField val database: Any?,
  @JvmField val settings: Any?,
  @JvmField val cache: Any?,
  @JvmField val scope: Any?,
  @JvmField val packageManager: Any?,
  @JvmField val preferences: Any?,
)

/** The variants of an icon to make, and what making them needs (IconVariantsDependencies' parts, in their order). */
class IconVariantsJob(variants: Set<*>, vararg dependencies: Any?)

/** The outline strokes of an icon, drawn in order: each its width (a fraction of the icon), colour index and alpha. */
class StrokeLayers {
  class Layer(@JvmField val width: Float, @JvmField val colorIndex: Int, @JvmField val alpha: Int)

  @JvmField val layers = ArrayList<Layer>()

  fun addLayer(width: Float, colorIndex: Int, alpha: Int) {
    layers.add(Layer(width, colorIndex, alpha))
  }
}

object DateFormats {
  /** The time zone that dates are shown in. */
  @JvmStatic val timeZone: TimeZone
    get() = TimeZone.getDefault()
}

object ApiLevels {
  @JvmStatic val isAtLeastS: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
