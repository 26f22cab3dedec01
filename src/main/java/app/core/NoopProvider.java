package app.core;

/** A provider that provides nothing. */
public final class NoopProvider {
}
