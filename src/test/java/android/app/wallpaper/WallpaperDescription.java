package android.app.wallpaper;

/**
 * Host gap, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in
 * its method signatures, and without it WallpaperManager can't load at SDK 35 on Java 17.
 */
public final class WallpaperDescription {
}
