package app.core;

import kotlin.jvm.functions.Function0;

/** A flow run as a state machine: idle until started; starting tells its listeners (each a () -> Unit), once. */
public final class StateMachine {
    public final ListenerSet listeners = new ListenerSet();
    public boolean started;

    public void start() {
        if (!started) {
            started = true;
            for (Object listener : listeners) {
                ((Function0) listener).invoke();
            }
        }
    }
}
