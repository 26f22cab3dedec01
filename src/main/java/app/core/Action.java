package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument action: Kotlin's function type, so that Kotlin code takes it as a lambda. */
public interface Action extends Function1 {
}
