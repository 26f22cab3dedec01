package app.core;

/** The state of the access-denied screen, resolved from its host's dependency scope. */
public final class AccessDeniedScreen {
}
