package app.core;

/** The user's answer to a prompt. */
public enum Decision {
    POSITIVE,
    NEGATIVE
}
