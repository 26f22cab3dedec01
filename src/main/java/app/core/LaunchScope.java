package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that the app launches its watchers and view work in. */
public interface LaunchScope extends CoroutineScope {
}
