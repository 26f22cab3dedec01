/*
 * Pairs a Matcher with the text it ran over; getValue reads the matcher's current match.
 */
package app.core;

import java.util.regex.Matcher;

/** A match found in a text. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /**
     * The matcher must have had a successful find or match first, or group() throws
     * IllegalStateException.
     */
    public String getValue() {
        return matcher.group();
    }
}
