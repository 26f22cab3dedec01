package app.core;

/** A wallpaper that a shared theme can name. */
public interface WallpaperSpec {
}
