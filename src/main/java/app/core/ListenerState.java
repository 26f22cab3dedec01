package app.core;

/** A prompt listener and the repository it is bound to. */
public final class ListenerState {
    public final PromptListener listener;
    public final PromptRepository repository;

    public ListenerState(PromptListener listener, PromptRepository repository) {
        this.listener = listener;
        this.repository = repository;
    }
}
