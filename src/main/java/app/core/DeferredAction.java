package app.core;

import androidx.recyclerview.widget.RecyclerView;

import core.DragCallback;

/** A RecyclerView change posted for later (kind 5): run once the view is done with its layout. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;
    public final ObjectFactory call;

    public DeferredAction(int kind, RecyclerView recyclerView, ObjectFactory call) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.call = call;
    }

    @Override
    public void run() {
        DragCallback.runWhenNotComputingLayout(recyclerView, call);
    }
}
