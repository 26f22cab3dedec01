package app.core;

/** The one registered implementation of the service that the bindings are made for. */
public final class SpiEntry {
}
