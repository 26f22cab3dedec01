package app.core;

/** An entry known by a short id, such as a metadata frame's four-character id. */
public abstract class IdentifiedEntry {
    public final String id;

    public IdentifiedEntry(String id) {
        this.id = id;
    }
}
