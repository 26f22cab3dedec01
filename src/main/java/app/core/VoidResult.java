package app.core;

import kotlin.Unit;

/** Kotlin's Unit, as the terms migration returns it. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {}
}
