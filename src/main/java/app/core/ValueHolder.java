package app.core;

/** The key of a dependency that is looked up on each request. */
public final class ValueHolder {
    public final Key key;

    public ValueHolder(Key key) {
        this.key = key;
    }
}
