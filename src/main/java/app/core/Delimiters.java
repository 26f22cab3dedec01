package app.core;

public final class Delimiters {
    // the root scope's name, the last part of an index key
    public static final String STATE = "_root_";

    private Delimiters() {
    }
}
