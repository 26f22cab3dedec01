package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** A map whose keys and values the given serializers write. */
public class KeyValueSerializer extends DelegatingSerializer {
    public KeyValueSerializer(KSerializer key, KSerializer value) {
        super(BuiltinSerializersKt.MapSerializer(key, value));
    }
}
