package app.core;

/** Writes a map's keys and values (DragCallback.appendMapEntries). */
public final class ObjectFormatter {
    private ObjectFormatter() {
    }

    public static String format(Object value) {
        return String.valueOf(value);
    }
}
