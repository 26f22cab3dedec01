package app.core;

import kotlin.Unit;

/**
 * A click on an Anycons option row (kinds 0 to 5): the option is stored, its row becomes the
 * selected one of its section, and the preview is drawn again.
 */
public final class ItemSelectAction implements Action {
    public final Object value;
    public final ChangeListener listener;
    public final DialogBuilder dialog;
    public final Callback4 preview;
    public final int kind;

    public ItemSelectAction(Object value, ChangeListener listener, DialogBuilder dialog, Callback4 preview, int kind) {
        this.value = value;
        this.listener = listener;
        this.dialog = dialog;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        listener.invoke(value);
        // a section's rows are keyed by the entries of one enum
        for (DialogBuilder.Item item : dialog.items) {
            if (item.key != null && item.key.getClass() == value.getClass()) {
                item.checked = item.key == value;
            }
        }
        preview.invoke();
        return Unit.INSTANCE;
    }
}
