/*
 * Compiles a regular expression once and hands its pattern, with an input, to MatchSequence to
 * step through the matches.
 */
package app.core;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class PatternWrapper {
    public final Pattern pattern;

    public PatternWrapper(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public static MatchSequence matchesOf(PatternWrapper regex, CharSequence input) {
        return new MatchSequence(regex.pattern, input);
    }
}
