package app.core;

import kotlin.jvm.functions.Function1;

public final class ParamsResolver {
    private ParamsResolver() {}

    // The value for the params is whatever the given source loads for them.
    public static Object resolve(LoadParams params, Function1<LoadParams, ?> source) {
        return source.invoke(params);
    }
}
