package app.core;

/** Encodes a value as the fields of a JSON object. */
public interface ObjectTypeEncoder<T> extends TypeEncoder<T, ObjectWriterContext> {
}
