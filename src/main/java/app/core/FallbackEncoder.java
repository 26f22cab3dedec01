package app.core;

import com.google.firebase.encoders.EncodingException;

/** The encoder for a type that has none registered: such a value can't be written. */
public final class FallbackEncoder implements ObjectTypeEncoder<Object> {
    @Override
    public void encode(Object value, ObjectWriterContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
