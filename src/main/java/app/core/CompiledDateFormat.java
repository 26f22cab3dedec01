package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.YearMonth;
import kotlinx.datetime.format.DateTimeFormat;

/**
 * The format that kotlinx-datetime makes from a builder's parts: kind 2 formats and parses year and
 * month (YearMonth), 3 a time of day (LocalTime), 4 a UTC offset (UtcOffset), any other a date
 * (LocalDate).
 */
public class CompiledDateFormat implements DateTimeFormat {
    private final DateTimeFormat format;

    public CompiledDateFormat(Options structure, int kind) {
        Function1 block = FormatParts.block(builder -> {
            for (BuilderAction part : structure.parts) {
                part.appendTo(builder);
            }
        });
        format = kind == 2 ? YearMonth.Companion.Format(block)
                : kind == 3 ? LocalTime.Companion.Format(block)
                : kind == 4 ? UtcOffset.Companion.Format(block) : LocalDate.Companion.Format(block);
    }

    @Override
    public String format(Object value) {
        return format.format(value);
    }

    @Override
    public Appendable formatTo(Appendable appendable, Object value) {
        return format.formatTo(appendable, value);
    }

    @Override
    public Object parse(CharSequence input) {
        return format.parse(input);
    }

    @Override
    public Object parseOrNull(CharSequence input) {
        return format.parseOrNull(input);
    }
}
