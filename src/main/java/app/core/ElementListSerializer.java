package app.core;

import kotlinx.serialization.KSerializer;

/** The list serializer, under the name the usage-report lists call it. */
public final class ElementListSerializer extends ListSerializer {
    public ElementListSerializer(KSerializer element) {
        super(element);
    }
}
