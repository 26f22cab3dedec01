package app.core;

import kotlin.Unit;

// The Unit value under the names that the dispatch lines return.
public final class EventType {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit DONE = Unit.INSTANCE;
    public static final Unit HANDLED = Unit.INSTANCE;
    public static final Unit UNIT = Unit.INSTANCE;
    public static final Unit UNKNOWN = Unit.INSTANCE;
    public static final Unit DEFAULT = Unit.INSTANCE;
    public static final Unit CONSUMED = Unit.INSTANCE;
    public static final Unit invoke = Unit.INSTANCE;
    public static final Unit apply = Unit.INSTANCE;

    private EventType() {}
}
