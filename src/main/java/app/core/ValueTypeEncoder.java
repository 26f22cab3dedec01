package app.core;

/** Encodes a value as one bare JSON value. */
public interface ValueTypeEncoder<T> extends TypeEncoder<T, ValueWriterContext> {
}
