package app.core;

/** Holds one value that an opcode callback reads back. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
