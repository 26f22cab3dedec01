/*
 * Replaces a text range with a square drawable whose side is the text size times scale, rounded.
 * The drawable is centred on the midpoint of the font's ascent and descent. getSize widens the
 * line metrics when the icon is taller than the font, and draw reuses the same size and centre, so
 * layout and painting agree.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** An icon inside a line of text: sized to a multiple of the text size, centred on the text. */
public final class CenteredImageSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    // Draws the icon in the text's colour.
    public final boolean tint;

    public CenteredImageSpan(Drawable drawable, float scale, boolean tint) {
        // mutate gives this span its own drawable state, so the tint set in draw does not spread
        // to other drawables loaded from the same resource.
        this.drawable = drawable.mutate();
        this.scale = scale;
        this.tint = tint;
    }

    private int size(Paint paint) {
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = size(paint);
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int centre = (font.ascent + font.descent) / 2;
            // Example: an ascent of -40 and a descent of 10 give a centre of -15. A 60px icon then
            // needs an ascent of -45 and a descent of 15, and both are taken because they exceed
            // the font's own values.
            fm.ascent = Math.min(font.ascent, centre - size / 2);
            fm.descent = Math.max(font.descent, centre + size / 2);
            fm.top = Math.min(font.top, fm.ascent);
            fm.bottom = Math.max(font.bottom, fm.descent);
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = size(paint);
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        int centre = y + (font.ascent + font.descent) / 2;
        drawable.setBounds(0, 0, size, size);
        if (tint) {
            drawable.setTint(paint.getColor());
        }
        canvas.save();
        canvas.translate(x, centre - size / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
