package app.core;

/** The state of the empty themes screen, resolved from its host's dependency scope. */
public final class NoThemesScreen {
}
