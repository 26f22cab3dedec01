package app.core;

/** A backend request ready to send: address, method and JSON body. */
public final class Request {
    public final RequestSpec spec;
    public final String url;
    public final String method;
    public final String body;

    public Request(RequestSpec spec, String url, String method, String body) {
        this.spec = spec;
        this.url = url;
        this.method = method;
        this.body = body;
    }

    // a request made with a client, as BaseValue.newRequestWithDefaults makes it; no url or body when left out
    public Request(HttpClient client, RequestMethod method, String url, RequestBody body) {
        this(client.spec, url, method.name(), body == null ? null : body.json);
    }
}
