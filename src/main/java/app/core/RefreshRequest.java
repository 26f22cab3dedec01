package app.core;

/** A request to load the target's content again. */
public final class RefreshRequest {
    public final Refresher target;

    public RefreshRequest(Refresher target) {
        this.target = target;
    }
}
