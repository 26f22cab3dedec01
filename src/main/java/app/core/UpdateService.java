package app.core;

/** The app store's in-app update service as the app reaches it; connection is null while unbound. */
public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final UpdateConnection connection;

    public UpdateService(UpdateConnection connection) {
        this.connection = connection;
    }
}
