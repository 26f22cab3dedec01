package app;

import kotlinx.coroutines.CoroutineScope;

// A page of a list; its jobs run in its scope.
public final class ListPage {
    public final CoroutineScope scope;

    public ListPage(CoroutineScope scope) {
        this.scope = scope;
    }
}
