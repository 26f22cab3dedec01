package app.core;

/** A state read back from its stored form. */
public class StoredState {
    public final String type;

    public StoredState(String type) {
        this.type = type;
    }
}
