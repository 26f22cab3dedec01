package app.core;

import android.app.Activity;

/** A screen to open over the current one. */
public final class ScreenRef {
    public final Class<? extends Activity> target;

    public ScreenRef(Class<? extends Activity> target) {
        this.target = target;
    }
}
