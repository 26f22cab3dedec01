package dralalio.launcher.util.exception;

/** The backend could not be reached: no connection, or it broke before an answer came. */
public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException(Throwable cause) {
        super("server unreachable", cause);
    }
}
