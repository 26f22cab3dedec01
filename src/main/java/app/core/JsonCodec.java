package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** The app's JSON reader for backend answers, over kotlinx.serialization's Json. */
public final class JsonCodec {
    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    // Text that is no JSON of the expected shape fails with a SerializationException.
    public Object decode(String text, DeserializationStrategy strategy) {
        return json.decodeFromString(strategy, text);
    }
}
