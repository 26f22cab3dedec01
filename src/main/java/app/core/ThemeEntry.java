package app.core;

/** The app's theme modes. */
public enum ThemeEntry {
    LIGHT,
    DARK,
    SYSTEM
}
