package app.core;

/** Hands out the second switch group. */
public final class ExtraBooleanFlagsLoader {
    public static final ExtraBooleanFlagsLoader INSTANCE = new ExtraBooleanFlagsLoader();
    public final ValueHolder supplier = new ValueHolder(new ExtraBooleanFlags());
}
