package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * The parts of the basic ISO 8601 UTC offset format, by id: 27 a lower-case 'z' (parsed only); 28
 * 'Z' for zero, else hours, then minutes and seconds where not zero, with no separators.
 */
public final class ExtendedConfigEntry implements ConfigEntry {
    public final int id;

    public ExtendedConfigEntry(int id) {
        this.id = id;
    }

    @Override
    public void appendTo(DateTimeFormatBuilder builder) {
        if (id == 27) {
            builder.chars("z");
            return;
        }
        DateTimeFormatBuilderKt.optional(builder, "Z", FormatParts.block(offset -> {
            ((DateTimeFormatBuilder.WithUtcOffset) offset).offsetHours(Padding.ZERO);
            DateTimeFormatBuilderKt.optional(offset, "", FormatParts.block(minutes -> {
                ((DateTimeFormatBuilder.WithUtcOffset) minutes).offsetMinutesOfHour(Padding.ZERO);
                DateTimeFormatBuilderKt.optional(minutes, "", FormatParts.block(seconds ->
                        ((DateTimeFormatBuilder.WithUtcOffset) seconds).offsetSecondsOfMinute(Padding.ZERO)));
            }));
        }));
    }
}
