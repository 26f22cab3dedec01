package app.core;

import java.util.HashMap;

/** What a JSON object writer is made with: its object and value encoders, fallback and null rule. */
public final class SerializerConfig {
    public final HashMap indent;
    public final HashMap encoder;
    public final FallbackEncoder fallback;
    public final boolean options;

    public SerializerConfig(HashMap indent, HashMap encoder, FallbackEncoder fallback, boolean options) {
        this.indent = indent;
        this.encoder = encoder;
        this.fallback = fallback;
        this.options = options;
    }
}
