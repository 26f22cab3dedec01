package app.core;

/** Holds the one instance that a provider gives out. */
public final class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
