package app.core;

import java.util.List;

/** A sorted list and the source list it was made from. */
public final class CachedSort {
    public final List key;
    public final List sorted;

    public CachedSort(List key, List sorted) {
        this.key = key;
        this.sorted = sorted;
    }
}
