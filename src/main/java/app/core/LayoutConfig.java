package app.core;

/** The home screen's layout settings that a ServiceContainer hands on; no member is read yet. */
public final class LayoutConfig {
}
