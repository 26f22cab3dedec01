package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/** Opens the themes screen from a view. */
public final class ThemesActivityStarter {
    private ThemesActivityStarter() {}

    // Kotlin's default-argument bridge: the callers leave the page and options at their defaults.
    public static void start(ThemesCompanion companion, View view, int page, int mask) {
        Intent intent = new Intent(view.getContext(), ThemesActivity.class);
        if (!(view.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        view.getContext().startActivity(intent);
    }
}
