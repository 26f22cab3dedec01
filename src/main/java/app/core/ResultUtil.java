/*
 * Reads a dimension resource through the context's resources, already converted to pixels for the
 * display.
 */
package app.core;

import android.content.Context;

public final class ResultUtil {
    private ResultUtil() {
    }

    /** A dimension resource in pixels. */
    public static float getDimension2(Context context, int id) {
        return context.getResources().getDimension(id);
    }
}
