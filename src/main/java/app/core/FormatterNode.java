/*
 * Wraps a java.time DateTimeFormatter so values print in that one fixed format. format throws if a
 * value lacks a field the pattern needs.
 */
package app.core;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/** Prints a date-time value in one format. */
public final class FormatterNode {
    public final DateTimeFormatter formatter;

    public FormatterNode(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(TemporalAccessor value) {
        return formatter.format(value);
    }
}
