package app;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// What a content page runs for a view, in the page's scope.
public final class ViewLaunchListener {
    public final Function2<BasePage, View, Unit> onLaunch;

    public ViewLaunchListener(Function2<BasePage, View, Unit> onLaunch) {
        this.onLaunch = onLaunch;
    }
}
