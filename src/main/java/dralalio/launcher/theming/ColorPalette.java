package dralalio.launcher.theming;

import android.graphics.Color;

/** The colours the app's screens use: made from a wallpaper accent, light or dark. */
public final class ColorPalette {
    public final int accent;
    // ThemeStyles.LIGHT or DARK: which activity theme shows this palette.
    public final int styleRes;

    // A control in the palette: its background is the accent, its text black or white, whichever reads on it.
    public final int backgroundColor;
    public final int textColor;

    public ColorPalette(int accent, int styleRes) {
        this.accent = accent;
        this.styleRes = styleRes;
        this.backgroundColor = accent;
        this.textColor = Color.luminance(accent) > 0.5f ? Color.BLACK : Color.WHITE;
    }

    public int getPrimary() {
        return accent;
    }

    // Text on the primary colour: black on a light one, white on a dark one.
    public int getOnPrimary() {
        return androidx.core.graphics.ColorUtils.calculateLuminance(accent) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorPalette && ((ColorPalette) other).accent == accent && ((ColorPalette) other).styleRes == styleRes;
    }

    @Override
    public int hashCode() {
        return accent * 31 + styleRes;
    }
}
