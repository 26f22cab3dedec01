package app.core;

import java.util.Calendar;

public final class Calendars {
    private Calendars() {
    }

    // Moves the calendar back to the local midnight that starts its day.
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
