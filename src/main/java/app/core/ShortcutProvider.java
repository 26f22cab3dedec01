package app.core;

/** The shortcut provider, made anew for each request by the module of SwitchTask 17. */
public final class ShortcutProvider {
}
