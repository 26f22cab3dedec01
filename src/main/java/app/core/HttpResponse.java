package app.core;

/** A backend's HTTP answer, as far as its readers look: its body. */
public final class HttpResponse {
    public final HttpBody body;

    public HttpResponse(HttpBody body) {
        this.body = body;
    }
}
