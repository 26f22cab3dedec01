package app.core;

import kotlin.Unit;

// The Unit value under the name that the dispatch lines return.
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {}
}
