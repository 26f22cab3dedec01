package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog shown over a screen: its binders and answer handlers run with it, their work in its scope. */
public final class DialogOwner extends DisposableTask {
    public DialogOwner(BaseThemedActivity host, CoroutineScope scope) {
        super(host, scope);
    }
}
