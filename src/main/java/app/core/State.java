package app.core;

/** The state a StateProvider gives. */
public interface State {
}
