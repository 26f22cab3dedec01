package app.core;

import kotlin.jvm.functions.Function2;

/** A two-argument callback: Kotlin's function type, so that Kotlin code takes it as a lambda. */
public interface BiCallback extends Function2 {
}
