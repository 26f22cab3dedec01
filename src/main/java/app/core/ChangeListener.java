package app.core;

/** A value that one step sets and a later one reads. */
public final class ChangeListener {
    public Object value;
}
