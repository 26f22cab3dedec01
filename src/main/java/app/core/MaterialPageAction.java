package app.core;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** The page job of an Anycons style dialog (kinds 0 to 2): the screen previews its items in the style being edited. */
public final class MaterialPageAction implements Function0<Unit> {
    public final IconPackScreen screen;
    public final Collection items;
    public final ChangeListener listener;
    public final int kind;

    public MaterialPageAction(IconPackScreen screen, Collection items, ChangeListener listener, Continuation completion, int kind) {
        this.screen = screen;
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        screen.preview.invoke(items, listener.style);
        return Unit.INSTANCE;
    }
}
