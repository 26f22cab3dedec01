/*
 * Builds a new span each call that sets text in the platform's monospace typeface.
 */
package app.core;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class MonospaceSpans {
    private MonospaceSpans() {
    }

    public static TypefaceSpan create() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }
}
