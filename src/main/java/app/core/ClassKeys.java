package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A class's keys: as Koin keys its definitions (its Kotlin class), and its full name, so equal classes give equal keys. */
public final class ClassKeys {
    public final Class<?> type;

    private ClassKeys(Class<?> type) {
        this.type = type;
    }

    public static KClass keyOf(Class type) {
        return of(type);
    }

    // The Kotlin class a dependency is looked up by.
    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static ClassKeys forClass(Class<?> type) {
        return new ClassKeys(type);
    }

    public String toKey() {
        return type.getName();
    }
}
