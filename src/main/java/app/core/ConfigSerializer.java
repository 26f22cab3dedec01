package app.core;

/** The format of a UTC offset made from a builder's parts. */
public final class ConfigSerializer extends CompiledDateFormat {
    public ConfigSerializer(Options structure) {
        super(structure, 4);
    }
}
