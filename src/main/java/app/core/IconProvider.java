package app.core;

/** The icon provider, defined under the "upstream" qualifier in the module of SwitchTask 17. */
public final class IconProvider implements ActivityRef {
}
