/*
 * Keeps an icon and a theme source for the floating action button, and tints the button's
 * background with the palette's accent colour.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.theming.ColorPalette;

/** The floating action button's icon and its colours from the active theme (StatefulTask 15). */
public final class FabStyler {
    public final Drawable icon;
    public final Object themeSource;

    public FabStyler(Drawable icon, Object themeSource) {
        this.icon = icon;
        this.themeSource = themeSource;
    }

    public void applyTheme(FloatingActionButton button, ColorPalette palette) {
        // valueOf builds a single-colour list, so pressed, focused and disabled states all show
        // the same accent.
        button.setBackgroundTintList(ColorStateList.valueOf(palette.accent));
    }
}
