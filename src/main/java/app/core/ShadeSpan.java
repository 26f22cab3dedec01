package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.core.graphics.ColorUtils;

/** Draws a value in the view's accent (link) colour, shaded with its text colour. */
public final class ShadeSpan extends CharacterStyle {
    public final Shade shade;

    public ShadeSpan(Shade shade) {
        this.shade = shade;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(ColorUtils.blendARGB(paint.linkColor, paint.getColor(), shade.percent / 100f));
    }
}
