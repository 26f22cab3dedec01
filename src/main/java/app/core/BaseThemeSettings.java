package app.core;

/** Base of the theme settings (ThemeSettings2). */
public abstract class BaseThemeSettings {
}
