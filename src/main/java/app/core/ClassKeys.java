package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A class as Koin keys its definitions: its Kotlin class. */
public final class ClassKeys {
    private ClassKeys() {}

    public static KClass keyOf(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
