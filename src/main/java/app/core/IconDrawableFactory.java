package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** IconDrawable's companion: makes the shadowed icons drawn over the wallpaper. */
public final class IconDrawableFactory {
    // The shadow's blur radius, in dp.
    private static final float SHADOW_RADIUS_DP = 2f;

    IconDrawableFactory() {
    }

    public static IconDrawable create(Drawable icon, Context context, float scale, int shadowColor) {
        float radius = SHADOW_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        return new IconDrawable(icon, scale, shadowColor, radius);
    }
}
