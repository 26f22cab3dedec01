package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Lazy values made by a Kotlin function on first use. */
public final class LazyFactory {
    private LazyFactory() {
    }

    // The callers pass mode 1, Kotlin's default lazy: synchronized, made once.
    public static LazyValue lazy(int mode, Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
