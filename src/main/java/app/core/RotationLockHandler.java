package app.core;

/** What the "what's new" list is given to hand to the theming entry's button. */
public final class RotationLockHandler {
}
