package app.core;

/** A row of FontFile: one stored font file, found by its size, name and variant. */
public final class FontFileEntry {
    public long id;
    public final long size;
    public final String name;
    public final String variant;

    public FontFileEntry(long size, String name, String variant) {
        this.size = size;
        this.name = name;
        this.variant = variant;
    }
}
