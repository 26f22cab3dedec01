package app.core;

import dralalio.launcher.theming.AppThemeManager;

/** The theme settings of a theme manager: its icons, font, colour, text colour and At a Glance. */
public final class ThemeConfig {
    public final AppThemeManager manager;
    public final IconConfiguration iconConfiguration;
    public final FontConfiguration fontConfiguration;
    public final ThemeColor themeColor;
    public final TextColorStrategy textColorStrategy;
    public final AtAGlanceConfiguration glanceConfiguration;
    // The one number of the theme; the editor's copies keep it.
    public final float scale;

    public ThemeConfig(AppThemeManager manager) {
        this(manager, null, null, null, null, null, 0.0f);
    }

    public ThemeConfig(AppThemeManager manager, IconConfiguration iconConfiguration, FontConfiguration fontConfiguration,
            ThemeColor themeColor, TextColorStrategy textColorStrategy, AtAGlanceConfiguration glanceConfiguration, float scale) {
        this.manager = manager;
        this.iconConfiguration = iconConfiguration;
        this.fontConfiguration = fontConfiguration;
        this.themeColor = themeColor;
        this.textColorStrategy = textColorStrategy;
        this.glanceConfiguration = glanceConfiguration;
        this.scale = scale;
    }

    /** A copy of old; mask bit n set keeps old's value of the n-th part instead of the one given. */
    public static ThemeConfig invoke(ThemeConfig old, AppThemeManager manager, IconConfiguration icon, FontConfiguration font,
            ThemeColor color, TextColorStrategy textColor, AtAGlanceConfiguration glance, float scale, int mask) {
        return new ThemeConfig(
                (mask & 1) != 0 ? old.manager : manager,
                (mask & 2) != 0 ? old.iconConfiguration : icon,
                (mask & 4) != 0 ? old.fontConfiguration : font,
                (mask & 8) != 0 ? old.themeColor : color,
                (mask & 16) != 0 ? old.textColorStrategy : textColor,
                (mask & 32) != 0 ? old.glanceConfiguration : glance,
                (mask & 64) != 0 ? old.scale : scale);
    }
}
