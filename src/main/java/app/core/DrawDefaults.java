package app.core;

import android.graphics.Paint;

public final class DrawDefaults {
    private DrawDefaults() {}

    // bitmaps are drawn filtered so that rotated copies stay smooth
    public static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
}
