package app.core;

import kotlin.coroutines.Continuation;

// The block of a resolver's session: its owner, its completion and the kind of work it does.
public final class Job2 {
    public final Resolver owner;
    public final Continuation completion;
    public final int kind;

    public Job2(Resolver owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }
}
