package app.core;

/** Starts an app update. */
public interface UpdateDispatcher {
    void dispatchUpdate();
}
