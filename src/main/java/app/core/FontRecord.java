package app.core;

/** A row of Font: a font the user picked; name holds the id of its FontFile row. */
public final class FontRecord {
    public final String id;
    public long name;

    public FontRecord(String id) {
        this.id = id;
    }
}
