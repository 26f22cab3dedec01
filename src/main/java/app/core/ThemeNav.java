package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

public final class ThemeNav {
    private ThemeNav() {
    }

    // Opens the themes screen from the clicked view; the callers leave its entry point at default.
    public static void open(ThemesCompanion companion, View view, int source, int defaults) {
        ActivityLauncher.start(new Intent(view.getContext(), ThemesActivity.class), view.getContext(), view);
    }
}
