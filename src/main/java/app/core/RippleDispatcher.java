package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Where ripples are drawn: views are touched on the main thread only. */
public final class RippleDispatcher {
    public static final CoroutineContext context = Dispatchers.getMain();

    private RippleDispatcher() {
    }
}
