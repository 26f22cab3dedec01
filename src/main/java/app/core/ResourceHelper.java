package app.core;

/** Helpers for error texts. */
public final class ResourceHelper {
    private ResourceHelper() {}

    /** text cut to at most max characters, "..." marking a cut, for an error message. */
    public static String quote(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "...";
    }
}
