package app.core;

/** A result handed back by a suspend step. */
public final class ResultRequest {
    public final Object result;

    public ResultRequest(Object result) {
        this.result = result;
    }
}
