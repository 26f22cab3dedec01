package app.core;

/** What a swipe acts on; handed to the swipe callback. */
public interface SwipeTarget {
}
