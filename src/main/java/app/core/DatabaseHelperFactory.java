package app.core;

/** Makes the open helper of a database from its configuration. */
public interface DatabaseHelperFactory {
    DatabaseHelper createDatabase(HelperConfig config);
}
