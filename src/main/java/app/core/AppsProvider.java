package app.core;

/** The apps provider, a single of the module of SwitchTask 27. */
public final class AppsProvider {
}
