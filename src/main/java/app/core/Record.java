package app.core;

// An editable copy of a Row.
public final class Record {
    public final String key;
    public long ownerId;
    public int flagBits;

    public Record(String key) {
        this.key = key;
    }
}
