package app.core;

/** Holds the test a view is matched with; null: none, nothing matches. */
public final class PredicateHolder {
    public final ViewPredicate predicate;

    public PredicateHolder(ViewPredicate predicate) {
        this.predicate = predicate;
    }
}
