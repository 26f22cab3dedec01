package app.core;

// An ImmutableList that may view only part of its backing array.
public abstract class AbstractImmutableList extends ImmutableList {
    // True when the list only views part of a larger backing array (Guava's meaning).
    public abstract boolean isPartialView();
}
