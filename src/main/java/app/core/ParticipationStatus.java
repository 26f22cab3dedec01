package app.core;

/** Base of the participation states (ParticipatedState is one). */
public abstract class ParticipationStatus {
    // The two ints are the subclass's constructor arguments; nothing reads them, so they are not kept.
    public ParticipationStatus(int i, int i1) {
    }
}
