package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog shown over a screen: its binders and answer handlers run with it, their work in its scope. */
public final class Result extends DisposableTask {
    public Result(BaseThemedActivity host, CoroutineScope scope) {
        super(host, scope);
    }
}
