package app.core;

/** An open database connection handed out by a DatabaseDriver. */
public interface DatabaseConnection {
}
