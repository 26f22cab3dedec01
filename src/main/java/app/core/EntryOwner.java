package app.core;

/** The owner of an entry. */
public interface EntryOwner {
}
