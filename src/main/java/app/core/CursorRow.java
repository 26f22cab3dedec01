package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The yearly usage tip's button: records when the tip was shown, so it waits out its interval again. */
public final class CursorRow implements Function0<Unit> {
    public final NewYearTipPolicy policy;

    public CursorRow(NewYearTipPolicy policy) {
        this.policy = policy;
    }

    @Override
    public Unit invoke() {
        policy.prefs.edit().putLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", System.currentTimeMillis()).apply();
        return Unit.INSTANCE;
    }
}
