package app.core;

import android.content.Context;

import kotlin.Unit;

/** An option of the "notifications broken" sheet: its index is the fix to apply. */
public final class FixAction implements Action {
    public final NotificationFixer fixer;
    public final Context context;
    public final int option;

    public FixAction(NotificationFixer fixer, Context context, int option) {
        this.fixer = fixer;
        this.context = context;
        this.option = option;
    }

    @Override
    public Object invoke(Object dialog) {
        fixer.fix(context, option);
        return Unit.INSTANCE;
    }
}
