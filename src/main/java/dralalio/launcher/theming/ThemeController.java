package dralalio.launcher.theming;

import app.core.ThemeSource;

/** Works the app's theme out again when a theme setting changes; screens restart if it differs. */
public final class ThemeController implements ThemeSource {
    public final AppThemeManager manager;

    public ThemeController(AppThemeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onThemeChanged() {
        WallpaperColorPalette current = manager.currentPalette;
        manager.apply(false, true, current == null || current.accent == -1 ? null : current.accent, null);
    }

    // the palette the screens are themed with now
    public ColorPalette activeTheme() {
        return manager.getDefaultPalette();
    }
}
