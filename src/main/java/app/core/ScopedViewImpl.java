package app.core;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/** A view whose work runs in its own coroutine scope, which ends with the view. */
public final class ScopedViewImpl {
    public final View view;
    public final CoroutineScope scope;

    public ScopedViewImpl(View view, CoroutineScope scope) {
        this.view = view;
        this.scope = scope;
    }

    public void launch(AppEntry entry) {
        view.getContext().startActivity(entry.intent);
    }
}
