package app.core;

import kotlinx.serialization.KSerializer;

/** The map serializer, under the name the pricing and referrer models call it. */
public final class PairSerializer extends KeyValueSerializer {
    public PairSerializer(KSerializer key, KSerializer value) {
        super(key, value);
    }
}
