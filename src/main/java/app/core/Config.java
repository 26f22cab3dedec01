package app.core;

/** What a launcher item resolves against; null when the item can't be placed. */
public interface Config {
    Object resolveFor(LauncherItem item);
}
