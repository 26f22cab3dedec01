package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** IconShapePreferences' change callbacks: 0 for the shape id, 1 for the reshape flag. */
public final class PreferenceChangeCallback implements Function0<Unit> {
    public final IconShapePreferences owner;
    public final int which;

    public PreferenceChangeCallback(IconShapePreferences owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public Unit invoke() {
        if (which == 0) {
            // A new stored id becomes the observed shape (an unknown one falls back to DEFAULT).
            owner.iconShape.setValue(owner.getPersistedIconShape());
        } else if (owner.shapeListener != null) {
            owner.shapeListener.invoke();
        }
        return Unit.INSTANCE;
    }
}
