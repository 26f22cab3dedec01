package app.core;

/** A source that a TaggedWrapper of kind 1 is linked to. */
public interface LinkedSource {
}
