package app.core;

/** Constants for the broadcast receiver constraint tracker. */
public abstract class ReceiverTrackerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Runs once, when this class is first initialized.
        androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }
}
