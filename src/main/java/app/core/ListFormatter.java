/*
 * Joins the items' texts into one comma-separated line, cutting it off after a fixed count.
 */
package app.core;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ListFormatter {
    private ListFormatter() {
    }

    /** The items' texts joined by ", ", at most limit of them, then truncated ("…" when null). */
    public static String format(Collection<?> items, int limit, CharSequence truncated, Function1 transform) {
        StringBuilder text = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            if (count > 0) {
                text.append(", ");
            }
            // With items a, b, c, d and limit 2, this gives "a, b, …". The marker is added only
            // when a further item exists, so exactly limit items get no marker, and a negative
            // limit never truncates.
            if (count == limit) {
                text.append(truncated != null ? truncated : "…");
                break;
            }
            text.append((CharSequence) transform.invoke(item));
            count++;
        }
        return text.toString();
    }
}
