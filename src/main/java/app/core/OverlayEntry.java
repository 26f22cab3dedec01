package app.core;

/** What to draw over a screen: a drawable resource. */
public final class OverlayEntry {
    public final int resourceId;

    public OverlayEntry(int resourceId) {
        this.resourceId = resourceId;
    }
}
