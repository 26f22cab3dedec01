package app.core;

import android.os.Build;

/** Whether a span can carry a Typeface (API 28 and up). */
public final class TypefaceSupport {
    public static final boolean available = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    private TypefaceSupport() {
    }
}
