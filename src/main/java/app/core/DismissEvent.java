package app.core;

/** Handed to a tip's dismiss handler when the user dismisses the tip. */
public final class DismissEvent {
}
