/*
 * Compiles regex once when constructed; invalid syntax throws PatternSyntaxException from the
 * constructor.
 */
package app.core;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class CompiledRegex {
    public final Pattern pattern;

    public CompiledRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
