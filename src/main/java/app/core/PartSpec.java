package app.core;

/** What a screen's parts are. */
public final class PartSpec {
}
