package app.core;

import kotlin.jvm.functions.Function0;

/** Makes a value when invoked: Kotlin's function type, so Kotlin code passes a lambda. */
public interface ValueProducer extends Function0<Object> {
}
