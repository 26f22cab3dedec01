package app.core;

/** Hands out a component that may be made on first use. */
public interface ComponentProvider {
    Object get();
}
