package app.core;

/** A theme's colour, as the theme editor applies it. */
public final class ThemeColor {
}
