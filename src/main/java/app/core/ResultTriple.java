/*
 * Groups a PrimaryStore, a CreditsStore and a CoroutineScope in one holder whose final fields are
 * set once in the constructor, without null checks.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Holds three related components together. */
public final class ResultTriple {

    public final PrimaryStore first;
    public final CreditsStore second;
    public final CoroutineScope third;

    public ResultTriple(PrimaryStore first, CreditsStore second, CoroutineScope third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
