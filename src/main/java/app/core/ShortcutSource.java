package app.core;

/** Where a shortcut sync reads the current shortcuts from. */
public interface ShortcutSource {
    boolean hasPermission();
}
