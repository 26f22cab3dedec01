package app.core;

/** A decoration slot of a ItemHandOver frame; nothing sets it yet. */
public final class Decoration {
}
