package app;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

// A page shown in an activity; its jobs are launched in widgetHost.
public class BasePage {
    public final Activity activity;
    public final CoroutineScope widgetHost;

    public BasePage(Activity activity, CoroutineScope widgetHost) {
        this.activity = activity;
        this.widgetHost = widgetHost;
    }
}
