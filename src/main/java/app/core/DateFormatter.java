package app.core;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public interface DateFormatter {
    static String formatDate(DateFormatter dateFormatter, LocalDateTime localDateTime) {
        // The cast means any implementation other than Companion throws ClassCastException. Only
        // the date part is formatted, so the time is dropped.
        return ((Companion) dateFormatter).formatter.format(localDateTime.toLocalDate());
    }

    // The implementation (a Kotlin companion object in shape): formats with its java.time formatter.
    final class Companion implements DateFormatter {
        public final DateTimeFormatter formatter;

        public Companion(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }
    }
}
