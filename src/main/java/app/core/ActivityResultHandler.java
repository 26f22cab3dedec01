package app.core;

/** Receives what an activity started for a result sent back (an ActivityResultData). */
public interface ActivityResultHandler {
    void finishWithResult(Object result);
}
