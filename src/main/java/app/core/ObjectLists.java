package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ObjectLists {
    private ObjectLists() {}

    public static List of(Object... elements) {
        return ArraysKt.toList(elements);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
