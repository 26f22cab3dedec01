package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/** A list shown inside parent as child, with the scope of the work that feeds it. */
public final class RecyclerHolder {
    public final RecyclerView recyclerView;
    public final ViewGroup parent;
    public final View child;
    public final CoroutineScope scope;
    // The settings screen shown, and the screens it may switch to.
    public ScreenNavigator binding;
    public final ScreenContainer container = new ScreenContainer(this);

    public RecyclerHolder(RecyclerView recyclerView, ViewGroup parent, View child, CoroutineScope scope) {
        this.recyclerView = recyclerView;
        this.parent = parent;
        this.child = child;
        this.scope = scope;
    }

    public void dispose() {
        new TaskRunner(17, this).run();
    }
}
