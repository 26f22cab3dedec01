package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The default-icon dialog's positive button: the item keeps its own icon, and so do the next ones. */
public final class PositiveClickAction implements Action {
    public final IconPackLoader loader;
    public final LauncherItem item;
    public final DefaultIconState state;

    public PositiveClickAction(IconPackLoader loader, LauncherItem item, DefaultIconState state, Continuation completion) {
        this.loader = loader;
        this.item = item;
        this.state = state;
    }

    @Override
    public Object invoke(Object dialog) {
        loader.iconSources.put(item, IconPackLoader.OWN_ICON);
        state.keepDefault = true;
        return Unit.INSTANCE;
    }
}
