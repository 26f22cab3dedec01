package app.core;

/** A row whose click refreshes a view (a Refreshable). */
public final class RefreshTarget {
    public final Object target;

    public RefreshTarget(Refreshable target) {
        this.target = target;
    }
}
