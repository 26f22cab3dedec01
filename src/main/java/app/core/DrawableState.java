/*
 * Holds the settings one drawable kind shares between instances. Both newDrawable overloads wrap
 * this same object in a new DrawableStateImpl, so changes to these public fields reach every
 * drawable made from it.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Constant state shared by {@link DrawableStateImpl} instances. */
public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigurations;

    public Bitmap bitmap;
    public Paint paint;
    public boolean mutated;

    public PorterDuff.Mode tileMode;
    public boolean antiAlias;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    public ColorStateList backgroundTint;

    public ShapeHolder shape;
    public int gravity;
    public boolean autoMirrored;

    @Override
    public int getChangingConfigurations() {
        // Returns the stored field unchanged; callers set it directly.
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new DrawableStateImpl(this);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        // The Resources argument is ignored, matching the no-argument overload.
        return new DrawableStateImpl(this);
    }
}
