package app.core;

// Passed along with a swipe to a SwipeHandler.
public interface SwipeListener {
}
