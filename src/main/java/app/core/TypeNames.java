package app.core;

import kotlin.reflect.KClass;

import org.koin.ext.KClassExtKt;

/** A class's full name as Koin's index keys write it. */
public final class TypeNames {
    private TypeNames() {}

    public static String fullName(KClass type) {
        return KClassExtKt.getFullName(type);
    }
}
