package app.core;

/** The number and text flags of the main group; defaultTagFlag is read for any other tag. */
public final class PrimaryFlags {
    public static final ConfigFlag tag18Flag = new ConfigFlag("tag18", 0L);
    public static final ConfigFlag tag19Flag = new ConfigFlag("tag19", 0L);
    public static final ConfigFlag tag20Flag = new ConfigFlag("tag20", 0L);
    public static final ConfigFlag tag21Flag = new ConfigFlag("tag21", 0L);
    public static final ConfigFlag tag22Flag = new ConfigFlag("tag22", 0L);
    public static final ConfigFlag tag23Flag = new ConfigFlag("tag23", 0L);
    public static final ConfigFlag tag24Flag = new ConfigFlag("tag24", 0L);
    public static final ConfigFlag tag25Flag = new ConfigFlag("tag25", "");
    public static final ConfigFlag tag26Flag = new ConfigFlag("tag26", 0L);
    public static final ConfigFlag defaultTagFlag = new ConfigFlag("default", 0L);
}
