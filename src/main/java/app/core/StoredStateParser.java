package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.serialization.SerializationException;

/** Reads a stored state: a JSON object whose "type" names its kind. */
public final class StoredStateParser {
    private StoredStateParser() {}

    public static StoredState parse(String serialized) {
        try {
            String type = new JSONObject(serialized).getString("type");
            return type.equals("target") ? new TargetStoredState() : new StoredState(type);
        } catch (JSONException e) {
            throw new SerializationException(e.getMessage());
        }
    }
}
