package app.core;

/** An error that could not be reported where it arose, reported on the handler's dispatcher. */
public final class ErrorDispatchTask implements Runnable {
    public final Object source;
    public final ErrorConsumer handler;
    public final Throwable error;
    // ErrorHandler.handleError passes false: the error is reported and the app goes on
    public final boolean fatal;

    public ErrorDispatchTask(Object source, ErrorConsumer handler, Throwable error, boolean fatal) {
        this.source = source;
        this.handler = handler;
        this.error = error;
        this.fatal = fatal;
    }

    @Override
    public void run() {
        handler.reportError(source, error);
    }
}
