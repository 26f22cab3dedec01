package app.core;

/** The context a fused flow is collected in. */
public final class Coroutine {
    public final Object context;

    public Coroutine(Object context) {
        this.context = context;
    }
}
