/*
 * Draws a drawable scaled about the centre of its bounds, over a soft shadow of its own
 * silhouette. The first draw renders the icon into an offscreen bitmap and blurs that bitmap's
 * alpha into a cached shadow; later draws reuse it until onBoundsChange clears it. Alpha and
 * colour-filter calls go to the wrapped icon, and alpha also scales the shadow paint.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon centred at scale × its bounds over a blurred shadow of its own shape. */
public final class IconDrawable extends Drawable {
    public static final IconDrawableFactory Companion = new IconDrawableFactory();

    public final Drawable icon;
    public final float scale;
    public final int shadowColor;
    private final float shadowRadius;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * extractAlpha fills this with where the blurred shadow's top-left sits relative to the shape,
     * since the blur reaches past the shape's edges.
     */
    private final int[] shadowOffset = new int[2];
    // Made on the first draw at the current size; a bounds change drops it.
    private Bitmap shadow;

    public IconDrawable(Drawable icon, float scale, int shadowColor, float shadowRadius) {
        this.icon = icon;
        this.scale = scale;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        shadowPaint.setColor(shadowColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // For example, 100×100 bounds at scale 0.8 give an 80×80 icon; a size that rounds to 0
        // draws nothing.
        int width = Math.round(bounds.width() * scale);
        int height = Math.round(bounds.height() * scale);
        if (width <= 0 || height <= 0) {
            return;
        }
        int left = bounds.centerX() - width / 2;
        int top = bounds.centerY() - height / 2;
        if (shadow == null) {
            Bitmap shape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The icon is drawn at the offscreen bitmap's origin here, then moved to its place in
            // the bounds below, so every draw resets its bounds.
            icon.setBounds(0, 0, width, height);
            icon.draw(new Canvas(shape));
            Paint blur = new Paint();
            blur.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
            shadow = shape.extractAlpha(blur, shadowOffset);
        }
        // The alpha-only shadow takes the paint's colour; it sits half a radius lower, as light from above.
        canvas.drawBitmap(shadow, left + shadowOffset[0], top + shadowOffset[1] + shadowRadius / 2, shadowPaint);
        icon.setBounds(left, top, left + width, top + height);
        icon.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        shadow = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        // The shadow colour's own alpha is scaled by the new alpha: a shadow alpha of 64 at alpha
        // 128 gives round(128·64/255) = 32.
        shadowPaint.setAlpha(Math.round(alpha * (shadowColor >>> 24) / 255f));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
