package app.core;

/** The icon pack provider, a single of the module of SwitchTask 27. */
public final class IconPackProvider {
}
