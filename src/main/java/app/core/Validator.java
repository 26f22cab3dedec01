package app.core;

import kotlin.ResultKt;

// Kotlin's Result.throwOnFailure under the name the coroutine steps call it by.
public final class Validator {
    private Validator() {}

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
