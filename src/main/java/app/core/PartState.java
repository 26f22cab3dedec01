package app.core;

/** The state of a screen's parts. */
public final class PartState {
}
