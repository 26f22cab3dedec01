package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Work bound to a screen: its host, the scope it runs in, stopped when the screen goes. */
public class DisposableTask {
    public final BaseThemedActivity host;
    public final CoroutineScope scope;

    public DisposableTask(BaseThemedActivity host, CoroutineScope scope) {
        this.host = host;
        this.scope = scope;
    }

    public void dispose() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
