package app.core;

public final class Failures {
    private Failures() {}

    public static void fail() {
        Preconditions.throwIllegalState();
    }
}
