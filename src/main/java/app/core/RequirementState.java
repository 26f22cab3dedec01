package app.core;

import kotlin.jvm.functions.Function0;

// What to do once the keychain has verified the user.
public final class RequirementState {
    public final Function0 onVerified;

    public RequirementState(Function0 onVerified) {
        this.onVerified = onVerified;
    }
}
