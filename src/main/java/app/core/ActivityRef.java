package app.core;

import android.app.Activity;

/** A screen to open over the current one. */
public final class ActivityRef {
    public final Class<? extends Activity> target;

    public ActivityRef(Class<? extends Activity> target) {
        this.target = target;
    }
}
