package app.core;

/** Where a screen keeps the requests that wait for an activity result. */
public interface ResultRegistry {
    // Starts intent for a result that goes to callback once, by requestCode.
    void startForResult(android.app.Activity activity, android.content.Intent intent, int requestCode, java.util.function.Consumer<ActivityResultData> callback);
}
