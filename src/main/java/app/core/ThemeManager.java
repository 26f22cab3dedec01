package app.core;

import dralalio.launcher.theming.ColorPalette;

/** Applies the app's colour palette. */
public interface ThemeManager {
    // notifyListeners: tell the theme listeners of a change; force: tell them even when nothing changed.
    // accent: the wallpaper accent, null for none; palette: applied instead of the one made from
    // the accent.
    void apply(boolean force, boolean notifyListeners, Integer accent, ColorPalette palette);

    // The palette that screens show.
    ColorPalette colorPalette();

    // The colour that the theme sets over the palette's, 0 for none.
    int overrideColor();

    // The colours of the current wallpaper.
    WallpaperPalette getWallpaperPalette();

    // ThemeStyles.LIGHT or DARK: the background of the screens.
    int backgroundColorMode();

    // Whether a dark background is black rather than dark grey.
    boolean getUseBlackAsDark();

    // Kotlin's default-argument bridge: mask bit 8 leaves palette at its default, null.
    static void applyWithDefaults(ThemeManager manager, boolean force, boolean notifyListeners, Integer accent, ColorPalette palette, int mask) {
        manager.apply(force, notifyListeners, accent, (mask & 8) != 0 ? null : palette);
    }
}
