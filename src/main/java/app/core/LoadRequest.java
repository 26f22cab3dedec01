package app.core;

/** A request to load config through a DualLoader. */
public final class LoadRequest {
    public final DualLoader loader;

    public LoadRequest(DualLoader loader) {
        this.loader = loader;
    }
}
