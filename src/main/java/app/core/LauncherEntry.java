package app.core;

/** Something shown in a launcher list that an EntryListener hears about. */
public interface LauncherEntry {
}
