package app.core;

/** The launcher's home-screen data, as the settings screens get it. */
public interface LauncherRepository {
}
