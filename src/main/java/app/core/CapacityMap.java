package app.core;

/** A map that can make room for a number of entries ahead of filling them. */
public abstract class CapacityMap {
    public abstract void ensureCapacity(int capacity);
}
