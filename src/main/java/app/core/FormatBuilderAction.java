package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/** The parts of a time format after the minutes, by id: 26 none; 27 ':' seconds, then optionally '.' and the fraction. */
public final class FormatBuilderAction implements BuilderAction {
    public final int id;

    public FormatBuilderAction(int id) {
        this.id = id;
    }

    @Override
    public void appendTo(DateTimeFormatBuilder builder) {
        if (id != 27) {
            return;
        }
        DateTimeFormatBuilder.WithTime time = (DateTimeFormatBuilder.WithTime) builder;
        time.chars(":");
        time.second(Padding.ZERO);
        DateTimeFormatBuilderKt.optional(time, "", FormatParts.block(fraction -> {
            fraction.chars(".");
            ((DateTimeFormatBuilder.WithTime) fraction).secondFraction(1, 9);
        }));
    }
}
