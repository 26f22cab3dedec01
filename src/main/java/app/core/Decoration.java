package app.core;

/** A decoration slot of a Handler2 frame; nothing sets it yet. */
public final class Decoration {
}
