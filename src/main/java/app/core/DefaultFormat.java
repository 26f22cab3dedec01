package app.core;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.format.DateTimeFormat;

/** The default date-time format. */
public final class DefaultFormat {
    public static final DefaultFormat INSTANCE = new DefaultFormat();

    public final DateTimeFormat<LocalDateTime> value = FormatConfig.INSTANCE.dateTime;

    private DefaultFormat() {}
}
