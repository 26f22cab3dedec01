package app.core;

/** Type of ClickScrollView.scrollListener, the slot its owner fills; nothing calls it yet. */
public interface ScrollCallback {
}
