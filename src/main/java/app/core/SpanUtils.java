package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Appends a span that replaces its own placeholder character, such as an inline icon. */
public final class SpanUtils {
    private SpanUtils() {
    }

    public static SpannableStringBuilder appendSpan(SpannableStringBuilder text, Object span) {
        int start = text.length();
        text.append(' ');
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
