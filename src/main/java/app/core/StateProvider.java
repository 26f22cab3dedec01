/*
 * Interface for types that supply a State and a ParserSettings.
 */
package app.core;

public interface StateProvider {
    State getState();

    ParserSettings getSettings();
}
