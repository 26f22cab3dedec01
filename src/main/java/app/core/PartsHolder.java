package app.core;

/** Holds the parts of a screen. */
public final class PartsHolder {
    public final Object context;

    public PartsHolder(Parts context) {
        this.context = context;
    }
}
