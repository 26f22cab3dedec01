package app.core;

/** A shared theme's text colour. */
public enum TextColor {
    LIGHT,
    DARK
}
