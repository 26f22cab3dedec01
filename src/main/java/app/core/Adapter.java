package app.core;

/** The adapter that a Handler2 call works for; the frame keeps it. */
public final class Adapter {
}
