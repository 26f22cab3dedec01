package app.core;

/** Opens a connection. */
public interface ConnectionFactory {
    ConnectionHandle createConnection();
}
