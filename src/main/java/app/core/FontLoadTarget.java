package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a downloaded font on its text view once it arrives. */
public final class FontLoadTarget {
    public final TextView view;

    public FontLoadTarget(TextView view) {
        this.view = view;
    }

    public void onFontLoaded(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
