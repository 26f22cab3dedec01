package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * The parts of the ISO 8601 UTC offset format, by id: 3 a lower-case 'z' (parsed only); 4 'Z' for
 * zero, else hours ':' minutes and, where not zero, ':' seconds.
 */
public final class BasicConfigEntry implements ConfigEntry {
    public final int id;

    public BasicConfigEntry(int id) {
        this.id = id;
    }

    @Override
    public void appendTo(DateTimeFormatBuilder builder) {
        if (id == 3) {
            builder.chars("z");
            return;
        }
        DateTimeFormatBuilderKt.optional(builder, "Z", FormatParts.block(offset -> {
            DateTimeFormatBuilder.WithUtcOffset parts = (DateTimeFormatBuilder.WithUtcOffset) offset;
            parts.offsetHours(Padding.ZERO);
            parts.chars(":");
            parts.offsetMinutesOfHour(Padding.ZERO);
            DateTimeFormatBuilderKt.optional(parts, "", FormatParts.block(seconds -> {
                seconds.chars(":");
                ((DateTimeFormatBuilder.WithUtcOffset) seconds).offsetSecondsOfMinute(Padding.ZERO);
            }));
        }));
    }
}
