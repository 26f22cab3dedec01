package app.core;

/** Works the app's theme out again when something that it depends on changes. */
public interface ThemeSource {
    void onThemeChanged();
}
