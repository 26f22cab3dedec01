/*
 * Walks a pattern's matches in a text, finding each one only when it is asked for.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/** Iterates the matches of a MatchSequence, left to right. */
public final class MatchIterator implements Iterator<MatchResult> {
    private final Matcher matcher;
    /**
     * Null means no search has been made since the last next(), so repeated hasNext calls don't
     * advance the matcher.
     */
    private Boolean found;

    public MatchIterator(MatchSequence sequence) {
        this.matcher = sequence.pattern.matcher(sequence.input);
    }

    @Override
    public boolean hasNext() {
        if (found == null) {
            found = matcher.find();
        }
        return found;
    }

    @Override
    public MatchResult next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        found = null;
        // toMatchResult gives a snapshot that later find calls leave unchanged.
        return matcher.toMatchResult();
    }
}
