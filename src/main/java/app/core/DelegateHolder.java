package app.core;

import java.util.function.Supplier;

/** Hands a value on from the supplier it wraps. */
public final class DelegateHolder {
    public final Supplier<?> delegate;

    public DelegateHolder(Supplier<?> delegate) {
        this.delegate = delegate;
    }
}
