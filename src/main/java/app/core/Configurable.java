package app.core;

/** A setting object that a configuration callback switches on. */
public final class Configurable {
    public boolean enabled;
}
