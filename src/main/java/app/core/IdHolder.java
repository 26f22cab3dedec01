package app.core;

/** Holds one value that an opcode callback reads back. */
public final class IdHolder {
    public final Object id;

    public IdHolder(Object id) {
        this.id = id;
    }
}
