package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/** The base of the app's activities: tells subclasses when their content view is in place. */
public abstract class CoreActivity extends AppCompatActivity {

    // Runs after each setContentView, when the window's decor view exists.
    public void onContentViewSet() {
    }

    // The app draws behind the system bars; this is done before any content is set.
    public final void prepareWindow() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentViewSet();
    }
}
