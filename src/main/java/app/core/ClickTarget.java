package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A clickable target and what its click runs. */
public final class ClickTarget {
    public final Function0<Unit> handler;

    public ClickTarget(Function0<Unit> handler) {
        this.handler = handler;
    }
}
