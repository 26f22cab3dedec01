package app.core;

/** Work bound to a screen that is stopped when the screen goes. */
public interface DisposableTask {
    void dispose();
}
