package app.core;

import java.util.regex.Pattern;

/** The matches of a pattern in a text, found as they are iterated (MatchIterator). */
public final class MatchSequence {
    public final Pattern pattern;
    public final CharSequence input;

    public MatchSequence(Pattern pattern, CharSequence input) {
        this.pattern = pattern;
        this.input = input;
    }
}
