package app.core;

/** The hidden provider, a single of the module of SwitchTask 27. */
public final class HiddenProvider {
}
