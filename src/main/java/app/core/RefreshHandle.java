package app.core;

/** A row's handle on content it loads again (a Refresher). */
public interface RefreshHandle {
}
