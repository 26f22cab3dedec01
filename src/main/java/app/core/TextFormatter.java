package app.core;

import android.content.Context;

import core.DragCallback;

/** Fills a string resource's placeholders with styled arguments (DragCallback.formatString). */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence formatString(Context context, int res, FormatArg... args) {
        return DragCallback.formatString(context, res, args);
    }
}
