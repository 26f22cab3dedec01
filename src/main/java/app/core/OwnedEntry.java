package app.core;

/** An entry with its owner. */
public final class OwnedEntry {
    public final EntryOwner owner;
    public final EntryData data;

    public OwnedEntry(EntryOwner owner, EntryData data) {
        this.owner = owner;
        this.data = data;
    }
}
