package app.core;

/** Provides a value each time it is asked (a dependency provider). */
public interface ValueSupplier<T> {
    T get();
}
