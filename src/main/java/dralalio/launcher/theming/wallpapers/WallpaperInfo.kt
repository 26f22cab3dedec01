package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** One wallpaper of the collection, by its name. */
@Serializable
data class WallpaperInfo(val name: String)
