package app.core;

/** A view that can be refreshed, and an overlay drawn over it; a refresh redraws it. */
public interface Refreshable {
    void refreshView();

    void drawOverlay(OverlayEntry entry);

    default void refresh() {
        refreshView();
    }
}
