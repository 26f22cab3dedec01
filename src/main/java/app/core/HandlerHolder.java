package app.core;

import android.os.Handler;

import java.util.ArrayList;

/** A cascading menu's open menus, in order, and the handler that opens sub-menus on hover. */
public final class HandlerHolder {
    public final Handler handler;
    public final ArrayList<QueueEntry> queue = new ArrayList<>();

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
