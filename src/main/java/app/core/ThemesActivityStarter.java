package app.core;

import android.view.View;

/** Opens the themes screen from a view. */
public final class ThemesActivityStarter {
    private ThemesActivityStarter() {}

    // Kotlin's default-argument bridge: the callers leave the page and options at their defaults.
    public static void start(ThemesCompanion companion, View view, int page, int mask) {
        ThemeNav.open(companion, view, page, mask);
    }
}
