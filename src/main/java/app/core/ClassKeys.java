package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassKeys {
    private ClassKeys() {}

    // the Kotlin class that a binding is keyed by
    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
