package app.core;

/**
 * Stand-in for the crash-report SDK's collection switch: null hands the choice back to the app's
 * data-collection default.
 */
public final class DialogCallback {
    public volatile Boolean collectionEnabled;

    public void update(Boolean enabled) {
        collectionEnabled = enabled;
    }
}
