package app.core;

/** A row of the Shortcut table; id 0 is a row not stored yet. */
public final class ShortcutEntity {
    public long id;
    public final String packageName;
    public final String shortcutId;
    public final long user;
    public final String label;
    // The shortcut's kind flags (ShortcutInfoEntity's status).
    public final int type;
    public final int rank;
    // The launcher's own flags on the item (hidden and the like).
    public int flags;

    public ShortcutEntity(long id, String packageName, String shortcutId, long user, String label, int type, int rank, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.user = user;
        this.label = label;
        this.type = type;
        this.rank = rank;
        this.flags = flags;
    }
}
