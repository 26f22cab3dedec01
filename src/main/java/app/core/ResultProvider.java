package app.core;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

// Makes a value on demand, as the initializer of a lazy value. An implementation gives one of
// invoke, provide and create, under the name its callers use; the other two hand on to it. A
// Callable, so a database transaction runs it.
public interface ResultProvider extends Function0<Object>, Callable<Object> {
    @Override
    default Object call() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return provide();
    }

    default Object provide() {
        return create();
    }

    default Object create() {
        return invoke();
    }
}
