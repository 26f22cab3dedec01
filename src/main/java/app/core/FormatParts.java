/*
 * Adds parts to a DateFormatBuilder's structure list as lambdas that apply themselves later to a
 * kotlinx-datetime format builder. block adapts a BuilderAction into the Function1 form those
 * builder calls take.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/** The literal and alternative parts of a date or time format. */
public final class FormatParts {
    private FormatParts() {}

    public static void appendChar(DateFormatBuilder builder, char value) {
        builder.structure.parts.add(format -> format.chars(String.valueOf(value)));
    }

    // Formats with primary; parses primary or any of the alternatives.
    public static void appendAlternatives(DateFormatBuilder builder, BuilderAction[] alternatives, BuilderAction primary) {
        // The alternatives are wrapped once, up front, so the stored lambda reuses the same array
        // each time it runs.
        Function1[] others = new Function1[alternatives.length];
        for (int i = 0; i < alternatives.length; i++) {
            others[i] = block(alternatives[i]);
        }
        builder.structure.parts.add(format -> DateTimeFormatBuilderKt.alternativeParsing(format, others, block(primary)));
    }

    static Function1 block(BuilderAction action) {
        return format -> {
            action.appendTo((DateTimeFormatBuilder) format);
            return Unit.INSTANCE;
        };
    }
}
