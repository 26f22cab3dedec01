package app.core;

/** A range of list positions that starts at index. */
public final class Range {
    public int index;

    public Range(int index) {
        this.index = index;
    }
}
