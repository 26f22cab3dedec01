package app.core;

import java.util.Calendar;

/** The year that the usage statistics cover. */
public final class YearStats {
    private YearStats() {
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
