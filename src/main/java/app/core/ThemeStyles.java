package app.core;

import dralalio.launcher.R;

/** The activity theme for a palette's style. */
public final class ThemeStyles {
    public static final int LIGHT = 0;
    public static final int DARK = 1;

    private ThemeStyles() {}

    public static int styleFor(int styleRes) {
        return styleRes == DARK ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
    }
}
