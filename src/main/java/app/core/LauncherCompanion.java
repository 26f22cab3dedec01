package app.core;

/** The launcher application's companion. */
public interface LauncherCompanion {
}
