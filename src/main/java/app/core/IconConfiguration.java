package app.core;

/** A theme's icon settings, as the theme editor applies them. */
public final class IconConfiguration {
}
