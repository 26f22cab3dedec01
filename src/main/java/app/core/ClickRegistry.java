package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Holds a list's row listener and runs a row's click action when the row is clicked. */
public final class ClickRegistry {
    public final Function1<BaseViewHolder, Unit> onRowClick;

    public ClickRegistry(Function1<BaseViewHolder, Unit> onRowClick) {
        this.onRowClick = onRowClick;
    }

    public void register(BaseViewHolder holder, View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
