package app.core;

/** Something whose click actions are kept in a listener set. */
public interface HandlerHost {
    ListenerSet getHandler();
}
