package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Coroutines' launch and scope under the names StatefulTask calls them by.
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return Coroutines.launch(scope, context, start, block, mask);
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return Coroutines.scopeOf(owner);
    }
}
