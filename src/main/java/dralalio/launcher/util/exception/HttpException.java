package dralalio.launcher.util.exception;

/** The backend answered with an HTTP status outside 2xx (other than 426). */
public class HttpException extends ServerConnectionException {
    public final int statusCode;

    public HttpException(int statusCode) {
        super("HTTP " + statusCode, null);
        this.statusCode = statusCode;
    }
}
