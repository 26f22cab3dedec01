package app.core;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Holds how an item makes its usage-stats intent (null when it has none), made once when first asked for. */
public final class ActionHandler {
    public final Function0<Intent> usageStatsIntent;
    private boolean made;
    private Intent intent;

    public ActionHandler(Function0<Intent> usageStatsIntent) {
        this.usageStatsIntent = usageStatsIntent;
    }

    public synchronized Intent getValue() {
        if (!made) {
            intent = usageStatsIntent.invoke();
            made = true;
        }
        return intent;
    }
}
