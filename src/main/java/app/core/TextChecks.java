package app.core;

import kotlin.text.StringsKt;

/** Kotlin's isBlank, as Java calls it: true for null, empty or only whitespace. */
public final class TextChecks {
    private TextChecks() {}

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
