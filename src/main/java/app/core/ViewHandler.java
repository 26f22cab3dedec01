package app.core;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** What a view's handler does: with the view (its answer is handed back), and to refresh what it shows. */
public final class ViewHandler {
    public final Function1<View, Object> onView;
    public final Function0 onRefresh;

    public ViewHandler(Function1<View, Object> onView, Function0 onRefresh) {
        this.onView = onView;
        this.onRefresh = onRefresh;
    }

    public Object handle(View view) {
        return onView.invoke(view);
    }

    public void refresh() {
        onRefresh.invoke();
    }
}
