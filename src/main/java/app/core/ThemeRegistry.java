package app.core;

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

    private void restartObservers() {
        for (BaseThemedActivity activity : new ArrayList<>(observers)) {
            activity.restartWithAnimation();
        }
    }
}
