package app.core;

/**
 * The settings a StateProvider (a parser alternative) gives; its own name, as the app's Settings
 * (isEnabled, getInt) is an unrelated thing.
 */
public interface ParserSettings {
}
