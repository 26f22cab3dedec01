package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.themes.ClickScrollView;

/**
 * The edge-paging view's scroll listener for its RecyclerView: while the list is moving,
 * isScrolling keeps edge taps from paging on top of the scroll.
 */
public final class ScrollHelper extends RecyclerView.OnScrollListener {
    private final ClickScrollView view;

    // kind 0 is the only kind built: the listener of a ClickScrollView.
    public ScrollHelper(int kind, ClickScrollView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        view.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
    }
}
