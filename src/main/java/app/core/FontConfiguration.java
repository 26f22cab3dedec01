package app.core;

/** A theme's font settings, as the theme editor applies them. */
public final class FontConfiguration {
}
