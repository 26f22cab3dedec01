package app.core;

import kotlinx.serialization.json.JsonConfiguration;

/** A Json instance's configuration. */
public final class JsonSettings {
    public final JsonConfiguration configuration;

    public JsonSettings(JsonConfiguration configuration) {
        this.configuration = configuration;
    }
}
