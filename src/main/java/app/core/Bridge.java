package app.core;

/** The wallpaper search of a screen, and the scope that its view work runs in. */
public final class Bridge {
    public final LaunchScope context;
    public final WallpaperSearch wallpaperSearch;

    public Bridge(LaunchScope context, WallpaperSearch wallpaperSearch) {
        this.context = context;
        this.wallpaperSearch = wallpaperSearch;
    }
}
