package app.core;

/**
 * Told how a scrolling view moves (its start, progress, limits and reset) and when it is clicked;
 * a settings row's click (PreferenceClickListener.accept) hands over to handleView.
 */
public interface TagView extends PreferenceClickListener {
    void onScrollLimit(int x, int y, int direction, boolean reached);

    void onScrollProgress(int x, int y, int dx, int dy);

    void onReset();

    void onScrollStart(int x, int y);

    // true when it consumed the click
    boolean handleView(ViewEvent event);

    @Override
    default boolean accept(PreferenceClick event) {
        return handleView(new ViewEvent(event.view));
    }
}
