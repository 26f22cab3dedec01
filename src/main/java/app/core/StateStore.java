package app.core;

/** The state store that a DependencyBundle hands on; no member is read yet. */
public final class StateStore {
}
