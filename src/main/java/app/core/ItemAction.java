package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A row's click action under a ViewBinder: hands the clicked row to the binder's listener. */
public final class ItemAction implements Function2<ViewBinder, BaseViewHolder, Unit> {
    // The lambda's id in the callers' numbering; 4 is the only one used.
    public final int kind;

    public ItemAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(ViewBinder binder, BaseViewHolder holder) {
        binder.onRowClick.invoke(holder);
        return Unit.INSTANCE;
    }
}
