package app.core;

/** DateFormatFields under the names the date formats call. */
public final class DateFields {
    private DateFields() {}

    public static void appendYear(DateFormatBuilder builder) {
        DateFormatFields.appendYear(builder);
    }

    public static void appendMonth(DateFormatBuilder builder) {
        DateFormatFields.appendMonthNumber(builder);
    }
}
