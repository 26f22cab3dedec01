package app.core;

/** Gives out a value on request. */
public interface ValueProvider {
    Object get();
}
