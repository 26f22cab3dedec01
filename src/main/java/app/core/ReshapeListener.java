package app.core;

import dralalio.launcher.icon.IconShape;

import kotlin.Unit;

/** The picker's "reshape non-adaptive icons" switch: stores a new value when it differs from the start one. */
public final class ReshapeListener implements Callback3 {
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
        if ((Boolean) checked != initial) {
            state.prefs.reshapePreference.preference.setValue(checked);
        }
        return Unit.INSTANCE;
    }
}
