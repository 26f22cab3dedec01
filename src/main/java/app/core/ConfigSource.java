package app.core;

/** A source of config values that loads them in the background. */
public interface ConfigSource {
    Task load();
}
