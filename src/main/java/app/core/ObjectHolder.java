package app.core;

/** Holds one value that an opcode callback reads back. */
public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
