package app.core;

// Whether a work item's constraints hold; ConstraintsNotMet carries the reason they don't.
public abstract class ConstraintsState {
}
