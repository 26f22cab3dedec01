/*
 * Adds a zero-padded day-of-month step to a DateFormatBuilder's parts.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public final class DayFields {
    private DayFields() {}

    // the day of the month, zero-padded
    public static void appendDay(DateFormatBuilder builder) {
        // The step runs later, and its cast requires a format with date fields.
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithDate) format).day(Padding.ZERO));
    }
}
