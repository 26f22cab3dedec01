package app.core;

/** A row of the custom icons and labels table: what one app shows instead of its own icon or label. */
public final class CustomIconEntry {
    public long id;
    public final long lastUsedTime;
    public final String userKey;
    public final String packageName;
    // 0 while the entry follows an installed app.
    public final int status;
    // Bit 0x80: the label is kept as iconKey rather than iconName.
    public final int flags;
    public String iconKey;
    public String iconName;
    public String displayName;
    public long user;
    public int extra;
    public byte[] iconData;
    public byte[] labelData;

    public CustomIconEntry(long id, long lastUsedTime, String userKey, String packageName, int status, int flags) {
        this.id = id;
        this.lastUsedTime = lastUsedTime;
        this.userKey = userKey;
        this.packageName = packageName;
        this.status = status;
        this.flags = flags;
    }
}
