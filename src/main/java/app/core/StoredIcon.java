package app.core;

/** An App row's stored icon with its label, as the icon export reads it. */
public final class StoredIcon {
    public final long id;
    public final String title;
    public final byte[] bytes;

    public StoredIcon(long id, String title, byte[] bytes) {
        this.id = id;
        this.title = title;
        this.bytes = bytes;
    }
}
