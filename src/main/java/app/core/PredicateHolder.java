package app.core;

/** Holds the test a view is matched with; null: none, nothing matches. */
public final class PredicateHolder {
    public final Action2 predicate;

    public PredicateHolder(Action2 predicate) {
        this.predicate = predicate;
    }
}
