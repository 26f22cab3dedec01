package app.core;

/** How a LauncherConfig's flow runs. */
public enum Mode {
    DEFAULT
}
