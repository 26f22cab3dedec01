package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The layout inflater's factory for the app's activities. Being installed first, it keeps
 * AppCompat's own out, so it makes views through the activity's AppCompat delegate.
 */
public final class ActivityInflaterFactory implements LayoutInflater.Factory2 {
    public final AppCompatActivity activity;

    public ActivityInflaterFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
