package app.core;

/** Makes the underlying connection that a ConnectionImpl holds. */
public interface ConnectionSource {
    Object createConnection();
}
