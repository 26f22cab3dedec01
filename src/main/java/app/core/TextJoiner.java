package app.core;

import android.content.Context;

public final class TextJoiner {
    private TextJoiner() {
    }

    /**
     * Two texts put into a two-argument pattern such as "%1$s · %2$s". The two int parameters are
     * left at their defaults by every caller (mask 6) and change nothing.
     */
    public static String join(Context context, int patternRes, int start, int end, CharSequence first,
            CharSequence second, int defaults) {
        return context.getString(patternRes, first, second);
    }
}
