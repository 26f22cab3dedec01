package app.core;

import kotlin.jvm.functions.Function0;

// The purchase flow waiting for an e-mail address; Continue opens its entry.
public final class LookupState {
    public final Function0 enterEmail;

    public LookupState(Function0 enterEmail) {
        this.enterEmail = enterEmail;
    }
}
