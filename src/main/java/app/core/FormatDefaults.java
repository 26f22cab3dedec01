package app.core;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.format.DateTimeFormat;

/** The date-time formats the app uses unless told otherwise. */
public final class FormatDefaults {
    public final DateTimeFormat<LocalDateTime> dateTime;

    public FormatDefaults(DateTimeFormat<LocalDateTime> dateTime) {
        this.dateTime = dateTime;
    }
}
