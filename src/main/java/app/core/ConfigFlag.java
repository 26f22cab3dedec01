package app.core;

/**
 * A configuration flag with its built-in value. The flag service that could set it otherwise is
 * not here (see RemoteConfigSource), so a flag reads as its built-in value.
 */
public final class ConfigFlag {
    public final Object defaultValue;

    public ConfigFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object read() {
        return defaultValue;
    }
}
