package app.core;

import java.util.HashMap;

/** What a JSON object writer is made with: its object and value encoders, fallback and null rule. */
public final class SerializerConfig {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallback;
    public final boolean ignoreNullValues;

    public SerializerConfig(HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallback, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }
}
