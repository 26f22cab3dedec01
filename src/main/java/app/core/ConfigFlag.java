package app.core;

/**
 * A configuration flag with its built-in value. The flag service that could set it otherwise is
 * not here (see RemoteConfigSource), so a flag reads as its built-in value.
 */
public final class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object read() {
        return defaultValue;
    }
}
