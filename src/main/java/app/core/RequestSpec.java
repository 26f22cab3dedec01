package app.core;

/** How a backend request is made: its tag names the endpoint. */
public final class RequestSpec {
    public final String tag;
    public final boolean retryOnConnectionFailure;

    public RequestSpec(String tag, boolean retryOnConnectionFailure) {
        this.tag = tag;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }
}
