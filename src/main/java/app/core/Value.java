package app.core;

/** The last value fetched into it; read from any thread. */
public final class Value {
    public volatile Object current;
}
