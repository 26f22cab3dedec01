package app.core;

/** Whether a theme's text is light or dark. */
public enum TextThemeMode {
    LIGHT,
    DARK
}
