package app.core;

import kotlin.jvm.functions.Function0;

/** Makes the value of a lazy holder: Kotlin's function type, its value made by create(). */
public interface ObjectFactory extends Function0 {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
