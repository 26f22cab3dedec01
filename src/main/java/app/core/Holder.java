package app.core;

/** The holder that ValueHolder2 wraps. */
public final class Holder {
}
