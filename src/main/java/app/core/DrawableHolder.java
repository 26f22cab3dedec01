/*
 * Keeps one drawable in a final field.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {
    public final Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
