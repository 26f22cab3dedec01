/*
 * Forwards the descriptor, encoding and decoding to the wrapped KSerializer, so this class reads
 * and writes exactly what the delegate does.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer that the code names under its own class: kotlinx.serialization's does the work. */
public class DelegatingSerializer implements KSerializer {
    /**
     * Every method calls this without a null check, so it must be set.
     */
    public final KSerializer delegate;

    public DelegatingSerializer(KSerializer delegate) {
        this.delegate = delegate;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    /**
     * Returns whatever the delegate builds, with no type check or conversion here.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
