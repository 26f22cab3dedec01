package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** Draws another drawable at a fixed opacity (0..1), without changing the shared original. */
public final class AlphaDrawable extends DrawableWrapper {
    public AlphaDrawable(Drawable drawable, float alpha) {
        super(drawable.mutate());
        setAlpha(Math.round(alpha * 255));
    }
}
