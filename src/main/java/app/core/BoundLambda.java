package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A prompt button's action on the values it was made with; kind 21: the update prompt's button starts the update. */
public final class BoundLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind != 21) {
            throw Preconditions.create(kind);
        }
        ((UpdateHost) second).dispatcher.dispatchUpdate();
        return Unit.INSTANCE;
    }
}
