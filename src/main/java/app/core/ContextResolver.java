/*
 * Resolver backed by an Android Context and Config: a string is blank only when it is empty, and
 * session creation ignores both arguments.
 */
package app.core;

import android.content.Context;

public final class ContextResolver extends Resolver {
    public static final ResolverCompanion Companion = new ResolverCompanion();
    public final Context context;
    public final Config config;

    public ContextResolver(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final boolean isBlank(String str) {
        // Only length zero counts, so " " is not blank.
        return str.length() == 0;
    }

    @Override
    public final Outcome createSession(String str, String str2) {
        return new Flow(4, new TaskBlock(this, null, 25));
    }
}
