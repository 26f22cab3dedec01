package app.core;

import android.app.WallpaperColors;

/** The main colours of the wallpaper; the secondary and tertiary ones are null when it has none. */
public final class WallpaperPalette {
    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;

    public WallpaperPalette(int primary, Integer secondary, Integer tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // Without colours (none known yet), all black.
    public static WallpaperPalette of(WallpaperColors colors) {
        if (colors == null) {
            return new WallpaperPalette(0xFF000000, null, null);
        }
        return new WallpaperPalette(colors.getPrimaryColor().toArgb(),
                colors.getSecondaryColor() == null ? null : colors.getSecondaryColor().toArgb(),
                colors.getTertiaryColor() == null ? null : colors.getTertiaryColor().toArgb());
    }
}
