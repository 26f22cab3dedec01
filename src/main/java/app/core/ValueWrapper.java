package app.core;

/** A value made on first use. */
public final class ValueWrapper {
    public final LazyRef holder;

    public ValueWrapper(LazyRef holder) {
        this.holder = holder;
    }
}
