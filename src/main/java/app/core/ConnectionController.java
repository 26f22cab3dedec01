package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Hands a connection's outcome on: a delivery of (error, state) to its receiver, a failed result to failureListener. */
public final class ConnectionController {
    public Function1<OperationResult, Unit> failureListener;
    private final Function2<Object, Object, Unit> receiver;
    private final Object state;

    public ConnectionController(Object state, Function2<Object, Object, Unit> receiver) {
        this.state = state;
        this.receiver = receiver;
    }

    public Object currentState() {
        return state;
    }

    public void deliver(Object error, Object state) {
        receiver.invoke(error, state);
    }
}
