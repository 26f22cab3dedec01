/*
 * Defines a participation status that holds no data. INSTANCE is the shared value, any two
 * ParticipatedState objects compare equal, and the fixed hashCode keeps hashing consistent with
 * that equality.
 */
package app.core;

/** The participated state; it carries no data. */
public final class ParticipatedState extends ParticipationStatus {
    public static final ParticipatedState INSTANCE = new ParticipatedState(0, 3);

    @Override public final boolean equals(Object other) { return this == other || other instanceof ParticipatedState; }
    @Override public final int hashCode() { return -1222431282; }
    @Override public final String toString() { return "Participated"; }

    public ParticipatedState(int i, int i1) {
        super(i, i1);
    }
}
