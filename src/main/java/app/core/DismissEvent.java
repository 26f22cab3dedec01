package app.core;

/** What a dismissed tip hands its dismiss handler. */
public final class DismissEvent {
}
