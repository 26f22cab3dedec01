package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Routes clicks on a list's rows to the list's row listener. */
public final class ViewBinder {
    public final Function1<BaseViewHolder, Unit> onRowClick;

    public ViewBinder(Function1<BaseViewHolder, Unit> onRowClick) {
        this.onRowClick = onRowClick;
    }

    // A click on view runs action with this binder and the row's holder.
    public void register(BaseViewHolder holder, View view, Function2<ViewBinder, BaseViewHolder, Unit> action) {
        view.setOnClickListener(v -> action.invoke(this, holder));
    }
}
