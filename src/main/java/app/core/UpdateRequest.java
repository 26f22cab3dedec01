package app.core;

/** A change waiting to be applied. */
public final class UpdateRequest {
    public final Runnable change;

    public UpdateRequest(Runnable change) {
        this.change = change;
    }
}
