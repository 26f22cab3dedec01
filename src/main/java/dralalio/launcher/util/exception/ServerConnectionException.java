package dralalio.launcher.util.exception;

/** A call to the app's backend that did not give a usable answer; the subclasses say why. */
public class ServerConnectionException extends RuntimeException {
    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
