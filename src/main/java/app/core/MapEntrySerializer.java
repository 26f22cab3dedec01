package app.core;

import kotlinx.serialization.KSerializer;

/** The map serializer, under the name the revenue map calls it. */
public final class MapEntrySerializer extends KeyValueSerializer {
    public MapEntrySerializer(KSerializer key, KSerializer value) {
        super(key, value);
    }
}
