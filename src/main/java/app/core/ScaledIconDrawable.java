/*
 * Wraps another drawable inside a shaped, coloured background drawn by the base class, scaling the
 * inner icon to a fraction of the bounds width and centering it. The constructors copy tint,
 * visibility, state and level onto the wrapped drawable. Size queries defer to it, and each bounds
 * change recomputes its square placement.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.IconShape$Companion;

public final class ScaledIconDrawable extends BaseShapeDrawable {
    public static final IconShape$Companion Companion = new IconShape$Companion();
    public final Drawable drawable;
    public final float scale;

    // Bit 4 of the mask selects the default scale, bit 8 the default shape.
    public ScaledIconDrawable(Drawable drawable, IconStyle iconStyle, float scale, IconShape iconShape, int mask) {
        // When a flag bit is clear, the given scale or shape is used as passed.
        this(drawable, iconStyle, (mask & 4) != 0 ? 0.54545456f : scale,
                (mask & 8) != 0 ? IconShape$Companion.defaultShape() : iconShape);
    }

    public ScaledIconDrawable(Drawable drawable, IconStyle iconStyle, float scale, IconShape iconShape) {
        super(iconStyle.color, iconShape);
        this.drawable = drawable;
        this.scale = scale;
        int tint = iconStyle.tint;
        // A tint of 0 leaves the drawable's own colours.
        if (tint != 0) {
            drawable.setTint(tint);
        }
        drawable.setVisible(isVisible(), true);
        drawable.setState(getState());
        drawable.setLevel(getLevel());
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the base so the icon sits on top of the background.
        this.drawable.draw(canvas);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float width = rect.width();
        // The square uses width only: scale 0.5 with width 100 and center (50,50) gives bounds
        // 25,25,75,75.
        float halfSize = this.scale / 2.0f * width;
        float cx = this.centerX;
        float cy = this.centerY;
        this.drawable.setBounds((int) (cx - halfSize), (int) (cy - halfSize), (int) (cx + halfSize),
                (int) (cy + halfSize));
    }
}
