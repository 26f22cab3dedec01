package app.core;

import android.content.Context;

import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A launcher action item: a name and icon with a suspend action run for a context. */
public abstract class ActionItem {
    public final ItemEnvironment scheduler;
    public final String name;
    public final int iconRes;
    public final Function2<Context, Continuation<Object>, Object> action;
    // The item as a menu entry: its holder, read when the menu's list of entries is made.
    public final Supplier<ActionItem> value = () -> this;

    // kind, extra, order, pinned, badge and mask are taken as the items pass them; nothing reads them yet.
    public ActionItem(ItemEnvironment scheduler, int kind, String name, int iconRes, Function2 action, Object extra,
            int order, boolean pinned, Object badge, int mask) {
        this.scheduler = scheduler;
        this.name = name;
        this.iconRes = iconRes;
        this.action = action;
    }

    public abstract boolean isExperimental();

    /** Runs the item's action for the context; flag is for subclasses that need it. */
    public Object convertSuspend(Context ctx, boolean flag, Continuation cont) {
        return action.invoke(ctx, cont);
    }
}
