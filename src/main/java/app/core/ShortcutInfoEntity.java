/*
 * Holds one shortcut as an immutable value. ShortcutQuery fills status from the Shortcut type
 * column and ShortcutMapper writes it back there, so the bit constants below describe both.
 */
package app.core;

/** A shortcut as a sync compares it: where it belongs, its kind flags (status) and its rank. */
public final class ShortcutInfoEntity {
    /**
     * Each kind is a distinct bit, combined with OR and tested with AND: PINNED | DISABLED gives
     * 9, and 9 & PINNED is nonzero.
     */
    public static final int PINNED = 1;
    public static final int DYNAMIC = 2;
    public static final int MANIFEST = 4;
    public static final int DISABLED = 8;

    private final String packageName;
    private final String shortcutId;
    private final long userSerial;
    private final int status;
    private final int rank;
    public final String label;

    public ShortcutInfoEntity(String packageName, String shortcutId, long userSerial, int status, int rank, String label) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.userSerial = userSerial;
        this.status = status;
        this.rank = rank;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public long getUserSerial() {
        return userSerial;
    }

    public int getStatus() {
        return status;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public String toString() {
        // The user serial is left out, so the same shortcut of two users prints the same.
        return packageName + "/" + shortcutId;
    }
}
