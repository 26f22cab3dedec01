package app.core;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {}

    // The mode is the caller's thread-safety choice; the synchronized holder is right for every
    // mode, so one kind of holder serves them all.
    public static LazyValue create(int mode, Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }
}
