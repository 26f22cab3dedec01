/*
 * Pairs each framework notification category string with a small fixed number, and NONE pairs the
 * empty string with 0 for a notification with no category. getEntries lists the constants in
 * declaration order, which is also their numeric order, so a stored number or string can be
 * matched against these entries to get the constant back.
 */
package dralalio.launcher.notification;

import android.app.Notification;

import java.util.Arrays;
import java.util.List;

/** A notification's category as the history stores it: the framework's category text and its number. */
public enum NotificationCategory {
    NONE("", 0),
    /**
     * Numbers run from 1 without gaps in declaration order, so each asInt equals the ordinal; a
     * new category goes at the end with the next number, or stored numbers would point at other
     * categories.
     */
    CALL(Notification.CATEGORY_CALL, 1),
    NAVIGATION(Notification.CATEGORY_NAVIGATION, 2),
    MESSAGE(Notification.CATEGORY_MESSAGE, 3),
    EMAIL(Notification.CATEGORY_EMAIL, 4),
    EVENT(Notification.CATEGORY_EVENT, 5),
    PROMO(Notification.CATEGORY_PROMO, 6),
    ALARM(Notification.CATEGORY_ALARM, 7),
    PROGRESS(Notification.CATEGORY_PROGRESS, 8),
    SOCIAL(Notification.CATEGORY_SOCIAL, 9),
    ERROR(Notification.CATEGORY_ERROR, 10),
    TRANSPORT(Notification.CATEGORY_TRANSPORT, 11),
    SYSTEM(Notification.CATEGORY_SYSTEM, 12),
    SERVICE(Notification.CATEGORY_SERVICE, 13),
    REMINDER(Notification.CATEGORY_REMINDER, 14),
    RECOMMENDATION(Notification.CATEGORY_RECOMMENDATION, 15),
    STATUS(Notification.CATEGORY_STATUS, 16),
    CAR_EMERGENCY(Notification.CATEGORY_CAR_EMERGENCY, 17),
    CAR_WARNING(Notification.CATEGORY_CAR_WARNING, 18),
    CAR_INFORMATION(Notification.CATEGORY_CAR_INFORMATION, 19),
    LOCATION_SHARING(Notification.CATEGORY_LOCATION_SHARING, 20),
    STOPWATCH(Notification.CATEGORY_STOPWATCH, 21),
    WORKOUT(Notification.CATEGORY_WORKOUT, 22),
    MISSED_CALL(Notification.CATEGORY_MISSED_CALL, 23),
    VOICEMAIL(Notification.CATEGORY_VOICEMAIL, 24);

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    public static List<NotificationCategory> getEntries() {
        return Arrays.asList(values());
    }

    public String getAsString() {
        return asString;
    }

    public int getAsInt() {
        return asInt;
    }
}
