package app.core;

import kotlin.jvm.functions.Function2;

/** A suspend block with a receiver: Kotlin's function type, so Kotlin code passes a lambda. */
public interface BinaryFunction extends Function2 {
}
