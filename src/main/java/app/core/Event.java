package app.core;

/** Receives purchases updates. */
public interface Event {
    void dispatch(PostEventsTask update);
}
