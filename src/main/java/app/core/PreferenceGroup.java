package app.core;

/** Marks a class that groups a feature's stored preferences. */
public interface PreferenceGroup {
}
