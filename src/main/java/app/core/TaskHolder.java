package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A screen's task: its prompt flags and the state its actions move it to. */
public final class TaskHolder extends DisposableTask {
    // The flags of the prompts it has shown (a BufferedSink).
    public final Object sink;
    public StateAction state;

    public TaskHolder(BaseThemedActivity host, CoroutineScope scope, BufferedSink sink, StateAction state) {
        super(host, scope);
        this.sink = sink;
        this.state = state;
    }

    public void dispatch(StateAction action) {
        state = action;
    }
}
