package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListJoiner {
    private ListJoiner() {}

    public static List filter(List list, Function1 predicate) {
        return CollectionsKt.filter(list, predicate);
    }
}
