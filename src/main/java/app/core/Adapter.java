package app.core;

/** The adapter that a ItemHandOver call works for; the frame keeps it. */
public final class Adapter {
}
