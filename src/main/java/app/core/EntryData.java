package app.core;

/** An entry's data. */
public interface EntryData {
}
