package app.core;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    // a format argument's kind is its number already
    public static int ordinalOf(int kind) {
        return kind;
    }
}
