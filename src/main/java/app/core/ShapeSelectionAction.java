/*
 * Wraps a preview request as a no-argument function: invoking it passes the captured items and the
 * listener's style to the screen's preview callback.
 */
package app.core;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** The page job of the icon-shape picker (kind 10): the screen previews its items in the stored shape. */
public final class ShapeSelectionAction implements Function0<Unit> {
    public final IconPackSource screen;
    public final Collection items;
    public final ChangeListener listener;
    public final SettingsState settings;
    public final int kind;

    /**
     * The completion continuation is accepted but not stored; only invoke runs the preview.
     */
    public ShapeSelectionAction(IconPackSource screen, Collection items, ChangeListener listener, SettingsState settings,
            Continuation completion, int kind) {
        this.screen = screen;
        this.items = items;
        this.listener = listener;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The style is read from the listener when invoke runs, not at construction, so the
        // preview uses the style current at that moment.
        screen.preview.invoke(items, listener.style);
        return Unit.INSTANCE;
    }
}
