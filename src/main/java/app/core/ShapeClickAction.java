package app.core;

import dralalio.launcher.icon.IconShape;

import kotlin.Unit;

/** A click on a row of the icon-shape picker: the shape is stored and, when there is one, the preview drawn again. */
public final class ShapeClickAction implements Action {
    public final ChangeListener listener;
    public final IconShape shape;
    public final PreviewRedraw preview;
    public final int kind;

    public ShapeClickAction(ChangeListener listener, IconShape shape, PreviewRedraw preview, int kind) {
        this.listener = listener;
        this.shape = shape;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        listener.invoke(shape);
        if (preview != null) {
            preview.invoke();
        }
        return Unit.INSTANCE;
    }
}
