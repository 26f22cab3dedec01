package app.core;

/** Hands out the main flag group. */
public final class PrimaryFlagsLoader {
    public static final PrimaryFlagsLoader INSTANCE = new PrimaryFlagsLoader();
    private final PrimaryFlags flags = new PrimaryFlags();

    public PrimaryFlags get() {
        return flags;
    }
}
