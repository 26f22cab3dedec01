/*
 * Adds zero-padded year and month steps to a DateFormatBuilder's parts, and each step runs later
 * against the format being built.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** The year and month parts of a date format, zero-padded. */
public final class DateFormatFields {
    private DateFormatFields() {}

    public static void appendYear(DateFormatBuilder builder) {
        // The cast requires a format that takes year-month fields, or a ClassCastException is
        // thrown.
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithYearMonth) format).year(Padding.ZERO));
    }

    public static void appendMonthNumber(DateFormatBuilder builder) {
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithYearMonth) format).monthNumber(Padding.ZERO));
    }
}
