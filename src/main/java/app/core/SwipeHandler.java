package app.core;

import android.view.View;

// Decides whether a swipe on a view is handled.
public abstract class SwipeHandler {
    public boolean handled;

    public abstract boolean onSwipe(float velocity, long time, View view, SwipeListener listener);
}
