package app.core;

import android.content.Context;
import android.util.TypedValue;

/** A theme colour as SwitchTask reads it: ThemeUtils.resolveColor. */
public final class ThemeAttrs {
    private ThemeAttrs() {}

    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        return ThemeUtils.resolveColor(context, attr, value, defaults);
    }
}
