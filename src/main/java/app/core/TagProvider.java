package app.core;

/** The tag provider, a single of the module of SwitchTask 27. */
public final class TagProvider {
}
