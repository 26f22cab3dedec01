package app.core;

/** Short string-building helpers. */
public final class PreferenceFactory {
    private PreferenceFactory() {
    }

    /** A builder holding the three parts, in order, for the caller to go on appending. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
