package app.core;

import androidx.lifecycle.LifecycleOwner;

/** A screen of the launcher: a lifecycle owner that observers bind to. */
public interface LauncherHost extends LifecycleOwner {
}
