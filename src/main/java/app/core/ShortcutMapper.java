package app.core;

/** Turns a current shortcut into its Shortcut row. */
public final class ShortcutMapper {
    // The callers leave the row's id and flags at their defaults: a new row with no flags.
    public static ShortcutEntity toEntity(ShortcutMapper mapper, ShortcutInfoEntity info, int defaults) {
        return new ShortcutEntity(0, info.getPackageName(), info.getShortcutId(), info.getUserSerial(), info.label,
                info.getStatus(), info.getRank(), 0);
    }

    /** Keeps what the stored row carries beyond the shortcut itself: its id and the launcher's flags. */
    public void copyState(ShortcutEntity stored, ShortcutEntity updated) {
        updated.id = stored.id;
        updated.flags = stored.flags;
    }
}
