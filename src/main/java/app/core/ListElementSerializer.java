package app.core;

import kotlinx.serialization.KSerializer;

/** The list serializer, under the name the weather conditions call it. */
public final class ListElementSerializer extends ListSerializer {
    public ListElementSerializer(KSerializer element) {
        super(element);
    }
}
