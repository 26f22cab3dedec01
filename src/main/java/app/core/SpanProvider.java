package app.core;

/** The span provider, a single of the module of SwitchTask 27. */
public final class SpanProvider {
}
