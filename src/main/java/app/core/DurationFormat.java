/*
 * Picks the duration_days plural form for the day count and formats the count into it.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class DurationFormat {
    private DurationFormat() {
    }

    public static String formatDays(Context context, int days) {
        return context.getResources().getQuantityString(R.plurals.duration_days, days, days);
    }
}
