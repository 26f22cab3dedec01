package app.core;

import com.google.android.play.core.install.InstallException;

/** The app store's in-app update service as the app reaches it; connection is null while unbound. */
public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final UpdateConnection connection;

    public UpdateService(UpdateConnection connection) {
        this.connection = connection;
    }

    /**
     * Asks the store to start the update of info's package; the task gets whether it started, which
     * it does only when the store has a newer version. Unbound, the request fails.
     */
    public void requestUpdate(UpdateInfo info, boolean immediate, TaskCompletionSource source) {
        if (connection == null) {
            source.trySetException(new InstallException(-9));
            return;
        }
        logger.info("requestUpdate(%s)", info.packageName);
        connection.handler().post(() -> source.trySetResult(connection.isUpdateAvailable(info.packageName)));
    }
}
