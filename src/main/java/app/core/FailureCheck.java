package app.core;

import kotlin.Result;

/** Reads a suspend result as Kotlin passes it unboxed: a Result failure carries its exception. */
public final class FailureCheck {
    private FailureCheck() {
    }

    /** The failure's exception, or null when obj is a value. */
    public static Throwable exceptionOf(Object obj) {
        return obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
    }
}
