package app;

import kotlinx.coroutines.CoroutineScope;

// A page of a list; its jobs run in the index scope.
public final class ListPage {
    public final CoroutineScope index;

    public ListPage(CoroutineScope index) {
        this.index = index;
    }
}
