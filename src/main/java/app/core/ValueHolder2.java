package app.core;

/**
 * Wraps a single Holder reference that is fixed at construction.
 */
public final class ValueHolder2 {
    public final Holder holder;

    public ValueHolder2(Holder holder) {
        this.holder = holder;
    }
}
