package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row's click action under a ClickRegistry: hands its row to the registry's listener. */
public final class HolderItemAction implements Function0<Unit> {
    // The lambda's id in the callers' numbering; 4 is the only one used.
    public final int kind;
    public final ClickRegistry registry;
    public final BaseViewHolder holder;

    public HolderItemAction(int kind, ClickRegistry registry, BaseViewHolder holder) {
        this.kind = kind;
        this.registry = registry;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        registry.onRowClick.invoke(holder);
        return Unit.INSTANCE;
    }
}
