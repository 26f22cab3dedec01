package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A themed screen's navigation callbacks, picked by kind. */
public final class StateCallback implements Function1<Object, Unit> {
    public final int kind;
    public final NavigationController navigation;
    public final BaseThemedActivity activity;

    public StateCallback(int kind, NavigationController navigation, BaseThemedActivity activity) {
        this.kind = kind;
        this.navigation = navigation;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object input) {
        switch (kind) {
            case 12:
                // Back: as ESC, it goes back in the navigation stack; with nothing left, the
                // screen finishes unless canFinishOnBack handled it.
                if (!NavigationController.navigateWithDefaults(navigation, null, true, activity.getCurrentDestination(), 1) && !activity.canFinishOnBack()) {
                    activity.finish();
                }
                break;
            default:
                // 17, a new navigation entry: the keyboard that the page before opened is closed.
                View focus = activity.getCurrentFocus();
                if (focus != null) {
                    activity.getInputMethodManager().hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
