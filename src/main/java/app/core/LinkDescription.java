package app.core;

/** A link item's description; the item only carries it. */
public final class LinkDescription {
}
