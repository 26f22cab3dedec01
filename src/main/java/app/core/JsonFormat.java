package app.core;

import kotlinx.serialization.json.Json;

/** A Json instance with its configuration, as the app's code reads it. */
public final class JsonFormat {
    public final Json json;
    public final JsonSettings configuration;

    public JsonFormat(Json json) {
        this.json = json;
        this.configuration = new JsonSettings(json.getConfiguration());
    }
}
