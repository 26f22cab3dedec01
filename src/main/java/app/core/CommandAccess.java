package app.core;

/** Who may run a secret command. */
public enum CommandAccess {
    PUBLIC,
    INTERNAL_ONLY
}
