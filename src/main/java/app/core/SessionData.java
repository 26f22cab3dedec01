package app.core;

/** The state of one launcher session that a LauncherConfig carries. */
public final class SessionData {
}
