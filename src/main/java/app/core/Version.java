package app.core;

/** How the consent manager applies a choice: V1 at once, V2 in a coroutine with the consent sync. */
public enum Version {
    V1,
    V2
}
