package app.core;

/** The client a request is made with: how the app's backend requests are made. */
public final class HttpClient {
    public final RequestSpec spec;

    public HttpClient(RequestSpec spec) {
        this.spec = spec;
    }
}
