package app.core;

/** Whether the menu's settings entry is still marked as new; opening the settings clears it. */
public final class PrefFlags {
    public static boolean enabled = true;

    private PrefFlags() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
