package app.core;

/** A value handed back by a suspend step. */
public final class ValueRequest {
    public final Object value;

    public ValueRequest(Object value) {
        this.value = value;
    }
}
