package app.core;

/** The UTC offset format's builder over a fresh list of parts. */
public final class SettingsConfigBuilder extends ConfigBuilder {
    public SettingsConfigBuilder(Options structure) {
        super(structure);
    }
}
