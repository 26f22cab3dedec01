package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 예외를 {@link ErrorConsumer}에 전달하는 인터페이스입니다.
 */
public interface ErrorHandler {
    // 바로 처리되지 않은 오류는 디스패처에 작업으로 넘깁니다.
    static void step(ErrorHandler errorHandler, Throwable error) {
        // Throws ClassCastException unless the handler is an ErrorConsumer.
        var handler = (ErrorConsumer) errorHandler;
        if (handler.tryHandleError(null, error))
            return;
        handler.dispatcher.dispatch(
                EmptyCoroutineContext.INSTANCE,
                new ErrorDispatchTask(null, handler, error, false));
    }

    /**
     * Reports directly; unlike step, this never queues a dispatch task.
     */
    static void notify(ErrorHandler errorHandler, Throwable error) {
        var handler = (ErrorConsumer) errorHandler;
        handler.reportError(null, error);
    }
}
