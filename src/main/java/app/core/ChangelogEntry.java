package app.core;

/** One entry of the "what's new" list. */
public abstract class ChangelogEntry {
}
