package app.core;

import dralalio.launcher.icon.IconShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The shape picker's listener: a picked shape or the "reshape non-adaptive icons" switch is stored when it differs from the start one. */
public final class ReshapeListener implements Function2 {
    public final IconShape shape;
    public final IconShapeState state;
    public final boolean initial;

    public ReshapeListener(IconShape shape, IconShapeState state, boolean initial) {
        this.shape = shape;
        this.state = state;
        this.initial = initial;
    }

    @Override
    public Object invoke(Object key, Object checked) {
        if (!key.equals(Integer.MIN_VALUE)) {
            // a shape row, keyed by the shape's picture: the picked shape is stored
            for (IconShape picked : IconShape.ENTRIES) {
                if (picked.iconRes.equals(key) && picked != shape) {
                    state.prefs.shapePreference.setValue(picked.id);
                }
            }
        } else if ((Boolean) checked != initial) {
            state.prefs.reshapePreference.preference.setValue(checked);
        }
        return Unit.INSTANCE;
    }
}
