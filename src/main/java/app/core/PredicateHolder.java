package app.core;

import kotlin.jvm.functions.Function1;

/** Holds the test a view is matched with; null: none, nothing matches. */
public final class PredicateHolder {
    public final Function1 predicate;

    public PredicateHolder(Function1 predicate) {
        this.predicate = predicate;
    }
}
