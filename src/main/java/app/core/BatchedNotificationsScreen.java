package app.core;

/** The state of the batched-notifications screen, resolved from its host's dependency scope. */
public final class BatchedNotificationsScreen {
}
