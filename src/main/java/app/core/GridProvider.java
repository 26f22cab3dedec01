package app.core;

/** The grid provider, a single of the module of SwitchTask 27. */
public final class GridProvider {
}
