package app.core;

import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;

public final class Strings {
    private Strings() {}

    public static void applyBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // Kotlin's joinToString with only the separator given (the mask marks the defaults taken)
    public static String joinToString(Object[] parts, String separator, Object unused, int mask) {
        return ArraysKt.joinToString(parts, separator, "", "", -1, "...", null);
    }
}
