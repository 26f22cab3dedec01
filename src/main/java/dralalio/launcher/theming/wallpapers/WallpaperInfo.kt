package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** One wallpaper of the collection's manifest (LazyValueFactory 11); no line reads its content. */
@Serializable
class WallpaperInfo
