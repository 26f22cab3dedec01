package app.core;

/** A work constraint read from its state tracker. */
public final class ConstraintController {
    public final StateTracker tracker;

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }
}
