package app.core;

/** A type a definition is bound to. */
public final class Dependency {
    public final Class<?> type;

    public Dependency(Class<?> type) {
        this.type = type;
    }
}
