/*
 * Keeps one array of ThemeEntry's constants, taken once when the class loads.
 */
package app.core;

public final class ThemeEntries {
    public static final ThemeEntry[] entries = ThemeEntry.values();

    private ThemeEntries() {}
}
