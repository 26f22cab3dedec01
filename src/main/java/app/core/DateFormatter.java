package app.core;

import java.time.LocalDateTime;

public interface DateFormatter {
    static String formatDate(DateFormatter dateFormatter, LocalDateTime localDateTime) {
        // The cast means any implementation other than Companion throws ClassCastException. Only
        // the date part is formatted, so the time is dropped.
        return ((Companion) dateFormatter).formatter.format(localDateTime.toLocalDate());
    }
}
