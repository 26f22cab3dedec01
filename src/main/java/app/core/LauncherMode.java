package app.core;

/** What the home screen is showing: the home pages, or the search field with its results. */
public enum LauncherMode {
    HOME,
    SEARCH
}
