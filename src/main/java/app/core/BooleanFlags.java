package app.core;

/** A switch flag. */
public final class BooleanFlags {
    public static final ConfigFlag tag16Flag = new ConfigFlag(false);
}
