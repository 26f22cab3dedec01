package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/** A text span whose click runs an action with the clicked view. */
public final class ClickableSpanImpl extends ClickableSpan {
    public final Action action;

    public ClickableSpanImpl(Action action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke(widget);
    }
}
