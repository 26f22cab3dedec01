package app.core;

/** A value that one step sets and a later one reads. */
public final class ValueRef {
    public Object value;
}
