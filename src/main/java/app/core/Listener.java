package app.core;

/** Told of what happens to a LauncherConfig's flow. */
public interface Listener {
    void onResult(Object result);
}
