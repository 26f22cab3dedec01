package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: accepts every value after the first, so that a watched preference's value when watching
 * starts counts as no change; seen counts the values so far.
 */
public final class OuterLambda implements Function1 {
    public final int kind;
    public int seen;

    public OuterLambda(int kind, int seen, Continuation completion) {
        this.kind = kind;
        this.seen = seen;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 2) {
            throw Preconditions.create(kind);
        }
        return seen++ > 0;
    }
}
