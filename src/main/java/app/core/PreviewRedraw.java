package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Redraws a customize dialog's preview: each call runs the page job again. */
public final class PreviewRedraw implements Function0<Unit> {
    public final Function0 page;

    public PreviewRedraw(Function0 page) {
        this.page = page;
    }

    @Override
    public Unit invoke() {
        page.invoke();
        return Unit.INSTANCE;
    }
}
