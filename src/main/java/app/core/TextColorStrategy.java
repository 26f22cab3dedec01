package app.core;

/** How a theme picks its text colour, as the theme editor applies it. */
public final class TextColorStrategy {
}
