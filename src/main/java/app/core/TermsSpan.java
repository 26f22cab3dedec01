package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link inside dialog text: a click runs its action with the text's view. */
public final class TermsSpan extends ClickableSpan {
    public final Action action;

    public TermsSpan(Action action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke(widget);
    }
}
