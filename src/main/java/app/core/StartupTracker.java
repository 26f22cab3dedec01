package app.core;

/** Tracks when the app finished starting (StartupTrackerImpl). */
public interface StartupTracker {
}
