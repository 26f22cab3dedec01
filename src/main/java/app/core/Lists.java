package app.core;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
