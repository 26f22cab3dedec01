package app.core;

/** Hands out the switch flags' group. */
public final class BooleanFlagsLoader {
    public static final BooleanFlagsLoader INSTANCE = new BooleanFlagsLoader();
    public final ValueHolder supplier = new ValueHolder(new BooleanFlags());
}
