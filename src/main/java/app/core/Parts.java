package app.core;

/** The parts of a screen. */
public final class Parts {
}
