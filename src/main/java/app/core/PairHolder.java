/*
 * Bundles one SourceA and one SourceB, fixed at construction, into a single immutable pair.
 */
package app.core;

/** Two provided values, made together. */
public final class PairHolder {
    public final SourceA first;
    public final SourceB second;

    public PairHolder(SourceA first, SourceB second) {
        this.first = first;
        this.second = second;
    }
}
