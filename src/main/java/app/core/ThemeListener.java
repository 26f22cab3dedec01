package app.core;

/** Hears when the theme's dark mode or palette changes. */
public interface ThemeListener {
    void onDarkModeChanged();

    void onPaletteChanged();
}
