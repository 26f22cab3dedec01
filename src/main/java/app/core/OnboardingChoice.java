package app.core;

import android.content.Context;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** The onboarding's "choose your features" step: whether it is done, its prompt and its screen. */
public final class OnboardingChoice {
    // Index 0 is the done flag, delegated to state.
    public static final KProperty[] STEPS = {new MutablePropertyReference1Impl(OnboardingChoice.class, "done", "getDone()Z", 0)};
    public final BooleanState state;
    public final TipManager prompter;
    public final Context host;

    public OnboardingChoice(BooleanState state, TipManager prompter, Context host) {
        this.state = state;
        this.prompter = prompter;
        this.host = host;
    }
}
