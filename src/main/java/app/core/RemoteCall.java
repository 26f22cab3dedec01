package app.core;

/**
 * One call to the update service, posted on the connection's handler. The call asks the service
 * whether an update of the package is available and completes the task with the answer; the
 * wrapping call runs it there, and an exception in it fails the task instead of the handler thread.
 */
public final class RemoteCall implements Runnable {
    private final UpdateService service;
    private final TaskCompletionSource source;
    private final String packageName;
    private final TaskCompletionSource resultSource;
    private final RemoteCall call;

    public RemoteCall(UpdateService service, TaskCompletionSource source, String packageName,
            TaskCompletionSource resultSource) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
        this.resultSource = resultSource;
        this.call = null;
    }

    // The one caller passes the connection the call is posted to, and the same source twice.
    public RemoteCall(UpdateConnection connection, TaskCompletionSource source, TaskCompletionSource pending,
            RemoteCall call) {
        this.service = null;
        this.source = source;
        this.packageName = null;
        this.resultSource = pending;
        this.call = call;
    }

    @Override
    public void run() {
        if (call == null) {
            resultSource.trySetResult(service.connection.isUpdateAvailable(packageName));
            return;
        }
        try {
            call.run();
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
