package app;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

// A list page; the page an entry click is dispatched to.
public class Page extends BasePage {
    public Page(Activity activity, CoroutineScope widgetHost) {
        super(activity, widgetHost);
    }
}
