package app.core;

import androidx.recyclerview.widget.RecyclerView;

import core.DragCallback;

import kotlin.jvm.functions.Function0;

/** A RecyclerView change posted for later (kind 5): run once the view is done with its layout. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;
    public final Function0 call;

    public DeferredAction(int kind, RecyclerView recyclerView, Function0 call) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.call = call;
    }

    @Override
    public void run() {
        DragCallback.runWhenNotComputingLayout(recyclerView, call);
    }
}
