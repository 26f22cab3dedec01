package app.core;

import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;

public final class Strings {
    private Strings() {}

    public static void applyBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // Kotlin's indexOf from a start, with or without case (the mask marks the defaults taken)
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    // Kotlin's joinToString with only the separator given (the mask marks the defaults taken)
    public static String joinToString(Object[] parts, String separator, Object unused, int mask) {
        return ArraysKt.joinToString(parts, separator, "", "", -1, "...", null);
    }
}
