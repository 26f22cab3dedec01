package app.core;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

/** Makes coroutine scopes. */
public final class ScopeHelper {
    private ScopeHelper() {}

    /** A scope in scope's context whose coroutines carry label's name; it ends with scope. */
    public static LaunchScope createScopeWithContext(CoroutineScope scope, Label label) {
        return new LaunchScope(scope.getCoroutineContext().plus(new CoroutineName(label.name)));
    }
}
