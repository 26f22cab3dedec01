package app.core;

/** The signed-in user's account data that a plan action carries; no member is read yet. */
public final class UserData {
}
