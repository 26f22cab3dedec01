package app.core;

import kotlin.jvm.functions.Function0;

/** A slide of one view into place; onRemoved runs when the slid view is taken away. */
public final class SlideTransition {
    public ViewTarget target;
    public Function0 onRemoved;
}
