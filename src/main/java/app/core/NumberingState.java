package app.core;

// The next index of an "index:name" counter.
public final class NumberingState {
    public int index;
}
