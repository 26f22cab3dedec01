package app.core;

/** A count handed back by a suspend step. */
public final class CountRequest {
    public final int count;

    public CountRequest(int count) {
        this.count = count;
    }
}
