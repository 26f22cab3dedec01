package app.core;

/** The dock provider, a single of the module of SwitchTask 17, also reachable as its ColorProvider. */
public final class DockProvider implements ColorProvider {
}
