package app.core;

/** The static side of the empty themes screen. */
public final class NoThemesCompanion {
}
