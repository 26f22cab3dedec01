package app.core;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers under the names the lines call. */
public final class ListJoiner {
    private ListJoiner() {
    }

    public static List minus(List list, Set elements) {
        return CollectionsKt.minus(list, (Iterable) elements);
    }

    public static Set toSet(List list) {
        return CollectionsKt.toSet(list);
    }

    public static Object singleOrNull(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static List filter(List list, Function1 predicate) {
        return CollectionsKt.filter(list, predicate);
    }
}
