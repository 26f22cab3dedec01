package app.core;

/** Hands out the second flag group. */
public final class SecondaryFlagsLoader {
    public static final SecondaryFlagsLoader INSTANCE = new SecondaryFlagsLoader();
    private final SecondaryFlags flags = new SecondaryFlags();

    public SecondaryFlags get() {
        return flags;
    }
}
