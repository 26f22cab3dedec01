package app.core;

/** Hears about an event on a launcher entry. */
public interface EntryListener {
    void onEvent(LauncherEntry entry);
}
