/*
 * Appends UTC offset parts to a builder's part list. The call order sets the output order, so
 * addDefaults then addExtras gives hours then minutes, each zero-padded.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** The hours and minutes of a UTC offset format, zero-padded ("+HHMM"). */
public final class ConfigCustomizerKt {
    private ConfigCustomizerKt() {}

    public static void addDefaults(DateFormatBuilder builder) {
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithUtcOffset) format).offsetHours(Padding.ZERO));
    }

    public static void addExtras(DateFormatBuilder builder) {
        builder.structure.parts.add(format -> ((DateTimeFormatBuilder.WithUtcOffset) format).offsetMinutesOfHour(Padding.ZERO));
    }
}
