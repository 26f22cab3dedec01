/*
 * Changes to alpha and colour filter go to the state's paint, so they reach every drawable built
 * on that state. getConstantState hands back that same state.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// A drawable over a shared DrawableState: draws the state's bitmap into its bounds with the state's paint.
public final class DrawableStateImpl extends Drawable {
    public final DrawableState state;

    public DrawableStateImpl(DrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no bitmap in the state, nothing is drawn.
        if (state.bitmap != null) {
            // A null source rect scales the whole bitmap into the bounds.
            canvas.drawBitmap(state.bitmap, null, getBounds(), state.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever pixels the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
