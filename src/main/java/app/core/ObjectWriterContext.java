/*
 * Each add writes one named field and returns a context, so calls can be chained. Any of them may
 * throw IOException.
 */
package app.core;

import java.io.IOException;

/** What an object encoder writes its fields through. */
public interface ObjectWriterContext {
    ObjectWriterContext addObject(FieldDescriptor field, Object value) throws IOException;

    ObjectWriterContext addInt(FieldDescriptor field, int value) throws IOException;

    ObjectWriterContext addDouble(FieldDescriptor field, double value) throws IOException;

    ObjectWriterContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    ObjectWriterContext addLong(FieldDescriptor field, long value) throws IOException;
}
