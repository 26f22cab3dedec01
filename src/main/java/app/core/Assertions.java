package app.core;

public final class Assertions {
    private Assertions() {}

    /** The option set on the config for key, else the key's default. */
    public static Object get(DecodeConfig config, TypedHolder key) {
        return config.extras.containsKey(key) ? config.extras.get(key) : key.payload;
    }

    // a failed argument check, with its message
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
