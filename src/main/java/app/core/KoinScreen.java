package app.core;

/** The state of the app-wide screen, resolved from its host's dependency scope. */
public final class KoinScreen {
}
