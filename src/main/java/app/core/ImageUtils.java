package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Drawable tinting and theme colour lookup. */
public final class ImageUtils {
    private ImageUtils() {
    }

    // Mutated first, so other users of the same resource keep their colour.
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }

    /** The colour the context's theme gives the attribute; the mask leaves out the value holder. */
    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        TypedValue out = value != null ? value : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, out, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + context.getResources().getResourceName(attr));
        }
        return out.resourceId != 0 ? context.getColor(out.resourceId) : out.data;
    }
}
