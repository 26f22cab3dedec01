package app.core;

import kotlin.Unit;

/** The Icon Assistant switch changed: stores the state; switched off, the collected colours go. */
public final class ToggleChangeAction implements Action {
    public final IconPackSession session;
    public final ColorCollector collector;

    public ToggleChangeAction(IconPackSession session, ColorCollector collector, Object unused, int kind) {
        this.session = session;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object checked) {
        boolean on = (Boolean) checked;
        ((FeatureState) session.features).toggled = on;
        if (!on) {
            collector.colors.clear();
        }
        return Unit.INSTANCE;
    }
}
