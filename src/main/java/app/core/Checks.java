package app.core;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        Preconditions.fail(message);
    }
}
