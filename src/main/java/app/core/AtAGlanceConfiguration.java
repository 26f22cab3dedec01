package app.core;

/** A theme's At a Glance widget settings, as the theme editor applies them. */
public final class AtAGlanceConfiguration {
}
