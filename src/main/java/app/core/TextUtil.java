package app.core;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under the names the lines call. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean contains(String chars, char c) {
        return chars.indexOf(c) >= 0;
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    // The mask's bit 4 leaves ignoreCase at its default, false (no other is passed).
    public static int indexOf(String text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }
}
