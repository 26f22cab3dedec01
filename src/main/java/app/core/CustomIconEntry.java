package app.core;

/**
 * A Shortcut row as the icon sync sees it: id, time_stamp, shortcut_id (userKey), package_name,
 * type (status), flags, original_label (iconKey), label (iconName), long_label (displayName) and
 * icon (iconData). user, extra and labelData have no column and are not stored. core.SettingDao's
 * writers store it as a CustomIcon row: id, item_id (user), item_type (status), flags, source_ippn
 * (userKey), icon_package_name (iconKey), icon_resource_name (iconName), launcher_ippn (packageName)
 * and timestamp (lastUsedTime).
 */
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
