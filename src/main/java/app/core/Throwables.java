package app.core;

import kotlin.ExceptionsKt;

/** Kotlin's addSuppressed, as Java calls it. */
public final class Throwables {
    private Throwables() {}

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }
}
