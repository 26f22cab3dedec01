package app.core;

/** Collects how a backend request is to be made. */
public final class RequestBuilder {
    public boolean retryOnConnectionFailure = true;
    public String tag;

    public RequestBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestSpec build() {
        return new RequestSpec(tag, retryOnConnectionFailure);
    }
}
