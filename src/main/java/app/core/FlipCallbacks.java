package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the home screen does when the FAB's coin toss starts and when the coin lands. */
public final class FlipCallbacks {
    public final Function0<Unit> onTossStart;
    public final Function0<Unit> onLanded;

    public FlipCallbacks(Function0<Unit> onTossStart, Function0<Unit> onLanded) {
        this.onTossStart = onTossStart;
        this.onLanded = onLanded;
    }
}
