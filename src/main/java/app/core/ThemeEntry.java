package app.core;

/** The entries that ObjectProvider 21 reads through ThemeEntries; no line names them. */
public enum ThemeEntry {
}
