package app.core;

/** Told how a scrolling view moves: its start, progress, limits and reset. */
public interface TagView {
    void onScrollLimit(int x, int y, int direction, boolean reached);

    void onScrollProgress(int x, int y, int dx, int dy);

    void onReset();

    void onScrollStart(int x, int y);
}
