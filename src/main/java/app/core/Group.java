package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The suspend blocks ActionDispatcher starts, chosen by kind: 26 is a keychain job (a suspend
 * () -> Unit) that runs the requirement's follow-up; 29 is launched (a suspend CoroutineScope.()
 * -> Unit) and hands the list to the dispatcher's consumer. Neither suspends.
 */
public final class Group implements Function1<Continuation, Object>, Function2<Object, Continuation, Object> {
    public final int kind;
    public final Object state;
    public final Object list;

    public Group(Object state, Continuation completion, int kind) {
        this(state, null, completion, kind);
    }

    public Group(Object state, Object list, Continuation completion, int kind) {
        this.state = state;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Continuation completion) {
        return invoke(null, completion);
    }

    @Override
    public Object invoke(Object scope, Continuation completion) {
        if (kind == 26) {
            ((RequirementState) state).onVerified.invoke();
        } else {
            ((ResultDispatcher) state).consumer.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
