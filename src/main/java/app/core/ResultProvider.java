package app.core;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

// Makes a value on demand, as the initializer of a lazy value: an implementation gives invoke. A
// Callable, so a database transaction runs it.
public interface ResultProvider extends Function0<Object>, Callable<Object> {
    @Override
    default Object call() {
        return invoke();
    }
}
