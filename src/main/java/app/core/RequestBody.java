package app.core;

/** The JSON text a request sends. */
public final class RequestBody {
    public final String json;

    public RequestBody(String json) {
        this.json = json;
    }
}
