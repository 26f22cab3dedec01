package app.core;

import java.util.AbstractList;

// An unmodifiable list: AbstractList already refuses add, set and remove.
public abstract class AbstractImmutableList extends AbstractList<Object> {
    // True when the list only views part of a larger backing array (Guava's meaning).
    public abstract boolean isPartialView();
}
