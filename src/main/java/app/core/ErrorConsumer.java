package app.core;

import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app's ErrorHandler: reports an error to the log on its dispatcher's thread, at once when the
 * caller is already there.
 */
public final class ErrorConsumer implements ErrorHandler {
    public final CoroutineDispatcher dispatcher;

    public ErrorConsumer(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** False, with nothing reported, when the caller is off the dispatcher's thread. */
    public boolean tryHandleError(Object source, Throwable error) {
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            return false;
        }
        reportError(source, error);
        return true;
    }

    // the callers pass no source (null)
    public void reportError(Object source, Throwable error) {
        Log.e("ErrorHandler", String.valueOf(error), error);
    }
}
