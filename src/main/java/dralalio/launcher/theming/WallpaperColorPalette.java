package dralalio.launcher.theming;

import android.app.WallpaperColors;

/** The palette of one wallpaper accent. */
public final class WallpaperColorPalette {
    public final int accent;

    public WallpaperColorPalette(int accent) {
        this.accent = accent;
    }

    // wallpaperMode: the wallpaper's colour hints. Dark when the wallpaper asks for a dark theme.
    public boolean isDark(int wallpaperMode) {
        return (wallpaperMode & WallpaperColors.HINT_SUPPORTS_DARK_THEME) != 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperColorPalette && ((WallpaperColorPalette) other).accent == accent;
    }

    @Override
    public int hashCode() {
        return accent;
    }
}
