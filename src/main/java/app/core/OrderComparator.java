/*
 * Compares two names by their weights in the owner TaggedWrapper's WeightMap. It works only for
 * kind 1.
 */
package app.core;

import java.util.Comparator;

/** Kind 1: orders a TaggedWrapper's weighted names, heaviest first, equal weights by name. */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;
    public final Object owner;

    public OrderComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 1) {
            throw Preconditions.create(kind);
        }
        WeightMap weights = (WeightMap) ((TaggedWrapper) owner).first;
        // b's weight is passed first, so the heavier name sorts earlier. For example, a at 0.8 and
        // b at 0.3 give a negative result, which puts a first.
        int byWeight = Float.compare(weights.get((String) b), weights.get((String) a));
        // Equal weights fall back to String.compareTo, so ties are ordered by name.
        return byWeight != 0 ? byWeight : ((String) a).compareTo((String) b);
    }
}
