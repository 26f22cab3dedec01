package app.core;

import kotlin.Unit;

/** Kotlin's Unit under the names the lazy values return it. */
public final class EventType {
    public static final Unit UNKNOWN = Unit.INSTANCE;
    public static final Unit DEFAULT = Unit.INSTANCE;

    private EventType() {}
}
