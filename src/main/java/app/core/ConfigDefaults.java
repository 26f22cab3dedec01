package app.core;

public final class ConfigDefaults {
    private ConfigDefaults() {}

    // Formats with primary; parses primary or any of the alternatives.
    public static void apply(DateFormatBuilder builder, ConfigEntry[] alternatives, ConfigEntry primary) {
        FormatParts.appendAlternatives(builder, alternatives, primary);
    }
}
