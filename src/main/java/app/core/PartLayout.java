package app.core;

/** How a screen's parts are laid out. */
public final class PartLayout {
}
