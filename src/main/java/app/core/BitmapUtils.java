/*
 * Small bitmap helpers: one wraps a drawable in a DrawableHolder, the other resizes a bitmap to a
 * square size unless mask bits keep a side.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapUtils {
    private BitmapUtils() {}

    public static DrawableHolder wrap(Drawable drawable) {
        return new DrawableHolder(drawable);
    }

    // Kotlin's default-argument bridge: mask bits 1 and 2 keep the bitmap's own width and height.
    public static Bitmap scale(Bitmap bitmap, int size, int mask) {
        int width = (mask & 1) != 0 ? bitmap.getWidth() : size;
        int height = (mask & 2) != 0 ? bitmap.getHeight() : size;
        // When no side changes, the input bitmap itself comes back, not a copy.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
