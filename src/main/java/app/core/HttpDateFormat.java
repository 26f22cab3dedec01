package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The date format of HTTP headers (RFC 1123, in GMT). */
public final class HttpDateFormat extends SimpleDateFormat {
    public HttpDateFormat() {
        super("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        setLenient(false);
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }
}
