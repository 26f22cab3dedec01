package app.core;

// A receiver with its flags, as ActionDispatcher's default branch passes it on.
public final class ReceiverWrapper {
    public final ReceiverBlock receiver;
    public final int flags;

    public ReceiverWrapper(ReceiverBlock receiver, int flags) {
        this.receiver = receiver;
        this.flags = flags;
    }
}
