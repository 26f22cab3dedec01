package app.core;

/** The store that a ResultTriple holds first. */
public class PrimaryStore {
}
