package app.core;

/** The stored state of type "target". */
public final class TargetStoredState extends StoredState {
    public TargetStoredState() {
        super("target");
    }
}
