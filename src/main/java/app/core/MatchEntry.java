package app.core;

/** A value and the key it is stored under. */
public final class MatchEntry {
    public final Object key;
    public final Object value;

    public MatchEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
