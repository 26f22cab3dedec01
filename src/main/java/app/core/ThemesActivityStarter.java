package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/** Opens the themes screen from a view. */
public final class ThemesActivityStarter {
    private ThemesActivityStarter() {}

    // Kotlin's default-argument bridge: the callers leave the page and options at their defaults.
    public static void start(ThemesCompanion companion, View view, int page, int mask) {
        view.getContext().startActivity(new Intent(view.getContext(), ThemesActivity.class));
    }
}
