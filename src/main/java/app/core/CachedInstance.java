package app.core;

/** An instance made once and then reused. */
public final class CachedInstance {
}
