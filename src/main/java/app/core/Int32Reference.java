package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function2;

/** An int value that is computed again from a context holder when DispatchRunnable task 4 runs. */
public final class Int32Reference {
    public final AtomicInteger value = new AtomicInteger();
    public final int mode;
    private final Function2 function;

    // function takes (holder, mode) and gives the Integer added to the start value.
    public Int32Reference(int mode, Function2 function) {
        this.mode = mode;
        this.function = function;
    }

    public int compute(ContextHolder holder, int mode, int start) {
        return start + (Integer) function.invoke(holder, mode);
    }
}
