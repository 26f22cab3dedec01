package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Reads values of the current theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    // value: a TypedValue to reuse, or null; defaults: Kotlin's mask of arguments left to their defaults.
    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        TypedValue out = value != null ? value : new TypedValue();
        context.getTheme().resolveAttribute(attr, out, true);
        // A colour given as a colour state list resolves to its resource, not to a colour value.
        if (out.type >= TypedValue.TYPE_FIRST_COLOR_INT && out.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return out.data;
        }
        return context.getColor(out.resourceId);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
