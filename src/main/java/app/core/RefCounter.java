package app.core;

/** How many holders still use a shared thing. */
public final class RefCounter {
    public int count;
}
