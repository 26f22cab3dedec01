package app.core;

/** The launcher's default settings. */
public final class LauncherDefaults {
}
