package app.core;

import kotlin.text.StringsKt;

/** Kotlin's indexOf under the names the lines call; the masks leave ignoreCase at false. */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOfChar(String text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOfString(String text, String part, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }
}
