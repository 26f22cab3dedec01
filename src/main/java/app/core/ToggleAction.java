package app.core;

/** A click on the Icon Assistant switch: answers whether the assistant is on. */
public final class ToggleAction implements Action {
    public final IconPackSession session;

    public ToggleAction(IconPackSession session, Object unused, int kind) {
        this.session = session;
    }

    @Override
    public Object invoke(Object dialog) {
        return ((FeatureState) session.features).toggled;
    }
}
