package app.core;

import kotlin.jvm.functions.Function0;

/** Makes the value of a lazy holder: Kotlin's function type, so Kotlin code passes a lambda. */
public interface ObjectFactory extends Function0 {
    default Object create() {
        return invoke();
    }
}
