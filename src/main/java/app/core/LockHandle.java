package app.core;

/** The monitor whose holder's writes a scheduled job must see. */
public final class LockHandle {
}
