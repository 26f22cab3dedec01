package app.core;

/** The app's settings, as a menu takes them (the settings store). */
public interface Settings2 {
}
