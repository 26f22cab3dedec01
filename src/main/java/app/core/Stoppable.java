package app.core;

/** Something that is shut down for good once its owner is done with it. */
public interface Stoppable {
    void shutdown();
}
