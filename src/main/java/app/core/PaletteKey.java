package app.core;

/** What a cached palette was made from: a change of any part misses the cache. */
public record PaletteKey(int accent, int systemAccent, int wallpaperId, int wallpaperMode) {
}
