package app.core;

import kotlin.jvm.functions.Function0;

// Makes a value on demand, as the initializer of a lazy value.
public interface ResultProvider extends Function0<Object> {
}
