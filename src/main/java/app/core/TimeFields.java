/*
 * Appends zero-padded hour or minute steps to a builder's part list, to be run later against the
 * format.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** The hour and minute parts of a time format, zero-padded. */
public final class TimeFields {
    private TimeFields() {}

    public static void appendHour(DateFormatBuilder builder) {
        // The step casts the format it gets to WithTime, so it fails unless that format can hold
        // time fields.
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithTime) format).hour(Padding.ZERO));
    }

    public static void appendMinute(DateFormatBuilder builder) {
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithTime) format).minute(Padding.ZERO));
    }
}
