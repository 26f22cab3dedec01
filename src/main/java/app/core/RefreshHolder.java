package app.core;

/** Holds the content that a dialog button loads again (a Refresher). */
public final class RefreshHolder {
    public final Object refresher;

    public RefreshHolder(Object refresher) {
        this.refresher = refresher;
    }
}
