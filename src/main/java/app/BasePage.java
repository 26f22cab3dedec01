package app;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

// A page shown in an activity; its jobs are launched in its scope.
public class BasePage {
    public final Activity activity;
    public final CoroutineScope scope;

    public BasePage(Activity activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;
    }
}
