package app.core;

/** An App row's icon: one activity's rendered icon for one user profile. */
public final class CachedIcon {
    public final long userSerial;
    public final String packageName;
    public final String className;
    public final String id;
    public int version;
    public byte[] data;

    public CachedIcon(long userSerial, String packageName, String className, String id, int version, byte[] data) {
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.className = className;
        this.id = id;
        this.version = version;
        this.data = data;
    }
}
