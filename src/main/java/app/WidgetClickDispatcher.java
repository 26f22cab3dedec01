package app;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Hands a clicked widget view on to the widget host.
public final class WidgetClickDispatcher {
    public final Function1<View, Unit> widgetHost;

    public WidgetClickDispatcher(Function1<View, Unit> widgetHost) {
        this.widgetHost = widgetHost;
    }
}
