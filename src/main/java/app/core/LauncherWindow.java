package app.core;

/** The window a click on a launcher item may come from (null when none). */
public interface LauncherWindow {
}
