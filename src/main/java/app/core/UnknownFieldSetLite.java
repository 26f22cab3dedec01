package app.core;

/** Protobuf-lite's set of the fields a message's class does not know, as tags and their values. */
public final class UnknownFieldSetLite {
    // The empty set that every message starts with and shares; it is never written.
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }
}
