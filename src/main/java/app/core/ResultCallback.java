package app.core;

/** Receives the result that a LauncherConfig is set up for. */
public interface ResultCallback {
    void onResult(OperationResult result);
}
