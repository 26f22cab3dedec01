package dralalio.launcher.theming.wallpapers;

/** The wallpaper collection's list of wallpapers; so far only its companion is needed. */
public final class WallpaperCollectionManifest {
    public static final Companion Companion = new Companion();

    private WallpaperCollectionManifest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
