package app.core;

/** Told of a new value: a preference change, a version code, a theme change. */
public interface ValueConsumer {
    void consumeValue(Object value);
}
