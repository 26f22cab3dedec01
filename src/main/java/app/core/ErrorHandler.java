package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Hands an error to its {@link ErrorConsumer}.
 */
public interface ErrorHandler {
    // An error that is not handled at once goes to the dispatcher as a task.
    static void handleError(ErrorHandler errorHandler, Throwable error) {
        // Throws ClassCastException unless the handler is an ErrorConsumer.
        var handler = (ErrorConsumer) errorHandler;
        if (handler.tryHandleError(null, error))
            return;
        handler.dispatcher.dispatch(
                EmptyCoroutineContext.INSTANCE,
                new ErrorDispatchTask(null, handler, error, false));
    }

    /**
     * Reports directly; unlike handleError, this never queues a dispatch task.
     */
    static void notify(ErrorHandler errorHandler, Throwable error) {
        var handler = (ErrorConsumer) errorHandler;
        handler.reportError(null, error);
    }
}
