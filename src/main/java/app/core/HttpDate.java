package app.core;

/** HTTP header values: the date format and the seconds of a cache directive. */
public final class HttpDate {
    public static final HttpDateFormat INSTANCE = new HttpDateFormat();

    private HttpDate() {
    }

    // A directive's seconds: too large gives Integer.MAX_VALUE, negative gives 0, none or not a number gives the default.
    public static int parseSeconds(String value, int defaultValue) {
        try {
            long seconds = Long.parseLong(value);
            return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
