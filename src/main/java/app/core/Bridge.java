package app.core;

/** The wallpaper search of a screen, and the scope that its view work runs in. */
public final class Bridge {
    public final LaunchScope scope;
    public final WallpaperSearch wallpaperSearch;

    public Bridge(LaunchScope scope, WallpaperSearch wallpaperSearch) {
        this.scope = scope;
        this.wallpaperSearch = wallpaperSearch;
    }
}
