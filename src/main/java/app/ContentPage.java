package app;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

// A page of content whose views launch jobs in its scope.
public class ContentPage extends BasePage {
    public ContentPage(Activity activity, CoroutineScope widgetHost) {
        super(activity, widgetHost);
    }
}
