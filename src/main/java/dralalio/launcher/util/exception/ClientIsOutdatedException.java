package dralalio.launcher.util.exception;

/** The backend refuses this app version (HTTP 426 Upgrade Required). */
public class ClientIsOutdatedException extends ServerConnectionException {
    public ClientIsOutdatedException() {
        super("client is outdated", null);
    }
}
