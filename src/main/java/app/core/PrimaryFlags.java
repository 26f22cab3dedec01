package app.core;

/** The number and text flags of the main group; defaultTagFlag is read for any other tag. */
public final class PrimaryFlags {
    public static final ConfigFlag tag18Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag19Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag20Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag21Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag22Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag23Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag24Flag = new ConfigFlag(0L);
    public static final ConfigFlag tag25Flag = new ConfigFlag("");
    public static final ConfigFlag tag26Flag = new ConfigFlag(0L);
    public static final ConfigFlag defaultTagFlag = new ConfigFlag(0L);
}
