package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the one instance that a provider gives out. */
public final class LazyHolder {
    // the registered implementations of the bound service, and the services without one
    public static final Lazy LAZY_A = LazyKt.lazy(new ObjectProvider(25));
    public static final Lazy LAZY_B = LazyKt.lazy(new ObjectProvider(26));

    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
