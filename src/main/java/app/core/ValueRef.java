package app.core;

/** A reference to a value held elsewhere. */
public final class ValueRef {
    public final Object value;

    public ValueRef(Object value) {
        this.value = value;
    }
}
