package app.core;

import kotlinx.serialization.json.JsonPrimitive;

/** An event parameter's value: a string, number or boolean, as a JSON primitive. */
public final class ParameterValueSerializer extends DelegatingSerializer {
    public static final ParameterValueSerializer INSTANCE = new ParameterValueSerializer();

    private ParameterValueSerializer() {
        super(JsonPrimitive.Companion.serializer());
    }
}
