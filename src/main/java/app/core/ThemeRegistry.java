package app.core;

import dralalio.launcher.theming.ThemeController;

import java.util.ArrayList;

/** The resumed themed screens: each restarts in the new theme when the theme changes. */
public final class ThemeRegistry implements ThemeListener {
    public final ArrayList<BaseThemedActivity> observers = new ArrayList<>();

    @Override
    public void onDarkModeChanged() {
        restartObservers();
    }

    @Override
    public void onPaletteChanged() {
        restartObservers();
    }

    // A screen that may have changed theme settings is left: the theme is worked out again, and
    // the observers restart if it came out different.
    public void refresh() {
        new ThemeController(ThemeInitializer.manager).onThemeChanged();
    }

    private void restartObservers() {
        for (BaseThemedActivity activity : new ArrayList<>(observers)) {
            activity.restartWithAnimation();
        }
    }
}
