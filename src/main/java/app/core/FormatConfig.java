package app.core;

import kotlinx.datetime.LocalDateTime;

public final class FormatConfig {
    // ISO 8601 date and time, as kotlinx-datetime has it
    public static final FormatDefaults INSTANCE = new FormatDefaults(LocalDateTime.Formats.INSTANCE.getISO());

    private FormatConfig() {}
}
