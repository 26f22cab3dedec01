package app.core;

import kotlin.Unit;

/**
 * A click on an Anycons option row (kinds 0 to 5): the option is stored and the preview drawn again (the
 * sheet makes the row the selected one of its section).
 */
public final class ItemSelectAction implements Action {
    public final Object value;
    public final ChangeListener listener;
    public final PreviewRedraw preview;
    public final int kind;

    public ItemSelectAction(Object value, ChangeListener listener, DialogBuilder dialog, PreviewRedraw preview, int kind) {
        this.value = value;
        this.listener = listener;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        listener.invoke(value);
        preview.invoke();
        return Unit.INSTANCE;
    }
}
