package app.core;

import kotlin.jvm.functions.Function1;

/** A function and the argument it is to be called with later. */
public final class DelegatingTask {
    public final Function1<Object, Object> function;
    public final Object argument;

    public DelegatingTask(Function1<Object, Object> function, Object argument) {
        this.function = function;
        this.argument = argument;
    }
}
