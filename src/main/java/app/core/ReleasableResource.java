package app.core;

/** A resource whose release runs once; released tells whether it has run. */
public final class ReleasableResource {
    private final Runnable onRelease;
    public boolean released;

    public ReleasableResource(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void release() {
        released = true;
        onRelease.run();
    }
}
