package app.core;

import dralalio.launcher.theming.AppThemeManager;

/** The theme settings of a theme manager. */
public final class ThemeConfig {
    public final AppThemeManager manager;

    public ThemeConfig(AppThemeManager manager) {
        this.manager = manager;
    }
}
