package app.core;

import kotlinx.serialization.KSerializer;

/** The list serializer, under the name the debug usage data calls it. */
public final class DebugUsageSerializer extends ListSerializer {
    public DebugUsageSerializer(KSerializer element) {
        super(element);
    }
}
