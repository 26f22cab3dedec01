package app.core;

/** The state of the apply-icon-pack screen, resolved from its host's dependency scope. */
public final class ApplyIconPackScreen {
}
