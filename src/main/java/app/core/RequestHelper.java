package app.core;

public final class RequestHelper {
    private RequestHelper() {
    }

    // Work that WorkManager retries passes false: a second try here would only double them.
    public static void configure(RequestBuilder builder, boolean retryOnConnectionFailure) {
        builder.retryOnConnectionFailure = retryOnConnectionFailure;
    }
}
