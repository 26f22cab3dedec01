package app.core;

// A stored custom label: its key and the user and flags resolved for it.
public final class Row {
    public final String key;
    public final long ownerId;
    public final int flagBits;

    public Row(String key, long ownerId, int flagBits) {
        this.key = key;
        this.ownerId = ownerId;
        this.flagBits = flagBits;
    }

    public Record toRecord() {
        Record record = new Record(key);
        record.ownerId = ownerId;
        record.flagBits = flagBits;
        return record;
    }
}
