package dralalio.launcher.util.exception;

/** The backend's answer could not be read as the expected content. */
public class ParseServerResponseException extends ServerConnectionException {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
