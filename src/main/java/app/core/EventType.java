package app.core;

import kotlin.Unit;

/** The Unit value under the names the dispatch classes return it by. */
public final class EventType {
    public static final Unit HANDLED = Unit.INSTANCE;
    public static final Unit CONSUMED = Unit.INSTANCE;

    private EventType() {
    }
}
