package app.core;

/** The text and fraction flags of a second group. */
public final class SecondaryFlags {
    public static final ConfigFlag tag27Flag = new ConfigFlag("");
    public static final ConfigFlag tag28Flag = new ConfigFlag(0.0);
}
