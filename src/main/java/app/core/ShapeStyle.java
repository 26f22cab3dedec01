package app.core;

import android.graphics.Color;

/** How a shape preview is painted; the callers keep the defaults (the Kotlin default mask). */
public final class ShapeStyle {
    public final int color = Color.GRAY;

    public ShapeStyle(int defaults) {
    }
}
