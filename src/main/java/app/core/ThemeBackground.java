package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

/** Fills a screen with the window background colour of the context's theme. */
public final class ThemeBackground extends ColorDrawable {
    public ThemeBackground(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        try {
            setColor(a.getColor(0, 0));
        } finally {
            a.recycle();
        }
    }
}
