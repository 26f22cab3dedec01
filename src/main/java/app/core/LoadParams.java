package app.core;

import kotlin.jvm.functions.Function1;

/** What to load, with the source that loads a value for it. */
public final class LoadParams {
    public final Function1<LoadParams, ?> source;

    public LoadParams(Function1<LoadParams, ?> source) {
        this.source = source;
    }
}
