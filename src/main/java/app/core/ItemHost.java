package app.core;

/** The screen on which a launcher item is clicked. */
public interface ItemHost extends Host {
}
