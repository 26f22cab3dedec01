/*
 * Holds a list screen's progress view, list adapter and recycler view together in one immutable
 * object; it has no behaviour of its own.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list screen's views, torn down together when the screen goes. */
public final class ViewHolderTask {
    public final View progressView;
    /**
     * Any ListAdapter is accepted, whatever its item and holder types.
     */
    public final ListAdapter<?, ?> adapterHolder;
    public final RecyclerView recyclerView;

    public ViewHolderTask(View progressView, ListAdapter<?, ?> adapterHolder, RecyclerView recyclerView) {
        this.progressView = progressView;
        this.adapterHolder = adapterHolder;
        this.recyclerView = recyclerView;
    }
}
