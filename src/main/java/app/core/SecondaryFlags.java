package app.core;

/** The text and fraction flags of a second group. */
public final class SecondaryFlags {
    public static final ConfigFlag tag27Flag = new ConfigFlag("tag27", "");
    public static final ConfigFlag tag28Flag = new ConfigFlag("tag28", 0.0);
}
