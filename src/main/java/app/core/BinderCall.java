package app.core;

/** A call made on a connected service's client; the second argument is completed with its answer. */
public interface BinderCall {
    void accept(Object client, Object completion);
}
