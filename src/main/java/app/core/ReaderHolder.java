package app.core;

/** A font to save: its record and the file it is read from. */
public final class ReaderHolder {
    public final FontRecord record;
    public final FontFileEntry loader;

    public ReaderHolder(FontRecord record, FontFileEntry loader) {
        this.record = record;
        this.loader = loader;
    }
}
