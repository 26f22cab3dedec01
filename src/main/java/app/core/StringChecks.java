package app.core;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {}

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
