package app.core;

/** A prompt listener and the repository it is bound to. */
public final class ListenerState {
    public final PromptListener listener;
    public final Repository2 repository;

    public ListenerState(PromptListener listener, Repository2 repository) {
        this.listener = listener;
        this.repository = repository;
    }
}
