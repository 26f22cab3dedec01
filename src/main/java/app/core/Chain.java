package app.core;

// The failed-check throws under the names the dispatch lines call them by.
public final class Chain {
    private Chain() {}

    public static void check(String message) {
        Preconditions.fail(message);
    }

    public static void checkRequirement(String message) {
        Preconditions.check(message);
    }
}
