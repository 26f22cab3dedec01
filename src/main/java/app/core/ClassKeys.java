package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassKeys {
    private ClassKeys() {
    }

    // The Kotlin class a dependency is looked up by.
    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
