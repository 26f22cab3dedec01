package app.core;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Holds how an item makes its usage-stats intent (null when it has none). */
public final class ActionHandler {
    public final Function0<Intent> usageStatsIntent;

    public ActionHandler(Function0<Intent> usageStatsIntent) {
        this.usageStatsIntent = usageStatsIntent;
    }
}
