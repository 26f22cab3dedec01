package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The web suggestions consent dialog's OK button: records the consent. */
public final class DialogTask implements Action {
    private final WebSuggestionsConsent consent;

    // completion and kind are the compiled lambda's; the write does not suspend.
    public DialogTask(WebSuggestionsConsent consent, Continuation completion, int kind) {
        this.consent = consent;
    }

    @Override
    public Object invoke(Object dialog) {
        consent.accepted.setValue(true);
        return Unit.INSTANCE;
    }
}
