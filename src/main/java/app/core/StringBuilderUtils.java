package app.core;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the value and the closing text, and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
