package app.core;

/** Told of timed events, and when they are all cleared. */
public interface TaggedType {
    void clear();

    void onEvent(String name, long timeMillis);
}
