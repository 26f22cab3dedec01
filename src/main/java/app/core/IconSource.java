package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable resource, loaded with the theme of the context it is resolved against. */
public final class IconSource {
    public final int resId;

    public IconSource(int resId) {
        this.resId = resId;
    }

    public Drawable resolve(Context context) {
        return ContextCompat.getDrawable(context, resId);
    }
}
