/*
 * Fills an icon shape with one paint colour. onBoundsChange rebuilds the path for the new bounds,
 * and draw only paints that stored path, so nothing shows before bounds are set. Alpha and colour
 * filter go to the shared paint and invalidate the drawable so the next draw uses them. Opacity is
 * always reported as translucent, since the shapes leave parts of the bounds uncovered.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/** An icon shape filled with one colour, fitted to the bounds. */
public class BaseShapeDrawable extends Drawable {
    // Control point of a quarter of the squircle (|x|^4 + |y|^4 = 1): the curve meets the
    // superellipse at 45 degrees.
    private static final float SQUIRCLE_CONTROL = 0.909f;
    // Corner radius of the rounded square, as a share of the side.
    private static final float CORNER_SHARE = 0.2f;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final IconShape shape;
    /**
     * Centre of the last bounds, set in onBoundsChange; both are 0 until bounds are first set.
     */
    public float centerX;
    public float centerY;

    public BaseShapeDrawable(int color, IconShape shape) {
        this.shape = shape;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        RectF r = new RectF(bounds);
        centerX = r.centerX();
        centerY = r.centerY();
        path.reset();
        switch (shape) {
            case CIRCLE:
                path.addOval(r, Path.Direction.CW);
                break;
            case SQUIRCLE: {
                // Four cubic curves, one per quarter, go from the right edge's midpoint through
                // bottom, left and top back to the start. The half-width and half-height scale
                // separately, so wide bounds give a stretched squircle. For 100x100 bounds, rx is
                // 50 and kx is 45.45, so the first curve's handles sit at (cx+50, cy+45.45) and
                // (cx+45.45, cy+50).
                float rx = r.width() / 2f;
                float ry = r.height() / 2f;
                float kx = rx * SQUIRCLE_CONTROL;
                float ky = ry * SQUIRCLE_CONTROL;
                path.moveTo(centerX + rx, centerY);
                path.cubicTo(centerX + rx, centerY + ky, centerX + kx, centerY + ry, centerX, centerY + ry);
                path.cubicTo(centerX - kx, centerY + ry, centerX - rx, centerY + ky, centerX - rx, centerY);
                path.cubicTo(centerX - rx, centerY - ky, centerX - kx, centerY - ry, centerX, centerY - ry);
                path.cubicTo(centerX + kx, centerY - ry, centerX + rx, centerY - ky, centerX + rx, centerY);
                path.close();
                break;
            }
            case ROUNDED_SQUARE: {
                // The radius comes from the shorter side so the corners fit: 100x80 bounds give a
                // radius of 16.
                float radius = Math.min(r.width(), r.height()) * CORNER_SHARE;
                path.addRoundRect(r, radius, radius, Path.Direction.CW);
                break;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
