package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/** The icon of a shape-picker row: the shape itself, filled in the style's colour. */
public class ShapeItemRenderer extends Drawable {
    public final int iconRes;
    public final int index;
    public final IconShape shape;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // defaults: the Kotlin default mask of the trailing parameter (tint)
    public ShapeItemRenderer(int iconRes, ShapeStyle style, int index, IconShape shape, Object tint, int defaults) {
        this.iconRes = iconRes;
        this.index = index;
        this.shape = shape;
        paint.setColor(style.color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        // a line (ItemClickAction's) stays inside the bounds
        float inset = paint.getStrokeWidth();
        // circle: radius half the side; squircle and rounded square: smaller corner radii
        float radius = shape == IconShape.CIRCLE ? size / 2 : shape == IconShape.SQUIRCLE ? size / 3 : size / 5;
        canvas.drawRoundRect(b.left + inset, b.top + inset, b.left + size - inset, b.top + size - inset, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
