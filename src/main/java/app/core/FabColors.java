package app.core;

import android.content.Context;
import android.content.res.TypedArray;

import dralalio.launcher.theming.ColorPalette;

/** The FAB's colour: the palette accent, or the theme's background when the FAB blends in. */
public final class FabColors {
    public final int color;

    public FabColors(int color) {
        this.color = color;
    }

    public static FabColors resolve(FabState state, ColorPalette palette, Context context) {
        if (!state.blendInWithBackground) {
            return new FabColors(palette.accent);
        }
        TypedArray values = context.obtainStyledAttributes(palette.styleRes, new int[] {android.R.attr.colorBackground});
        int background = values.getColor(0, palette.accent);
        values.recycle();
        return new FabColors(background);
    }
}
