package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/** The app's screens: those alive now, and a weak list of every one created. */
public final class ActivityRegistry {
    public static final ActivityRegistry instance = new ActivityRegistry();
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public final LinkedHashSet<Activity> alive = new LinkedHashSet<>();

    public synchronized void register(Activity activity) {
        alive.add(activity);
    }

    public synchronized void unregister(Activity activity) {
        alive.remove(activity);
    }

    // The screen registered last among those still alive, or null when none is.
    public synchronized Activity getCurrentActivity() {
        Activity current = null;
        for (Activity activity : alive) {
            current = activity;
        }
        return current;
    }
}
