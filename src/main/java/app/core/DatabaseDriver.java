package app.core;

/** Opens a connection to the database at a path. */
public interface DatabaseDriver {
    DatabaseConnection openDatabase(String filePath);
}
